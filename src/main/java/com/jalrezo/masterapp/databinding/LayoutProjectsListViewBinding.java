/*
 * Declares the binding type for the projects list layout. It holds two nested bindings for
 * included layouts, the container around the filter and one recycler view, keeps the
 * ProjectsViewModel variable, and leaves setViewModel to a subclass. Every static inflate and bind
 * overload ends in inflateInternal or the base bind with R.layout.layout_projects_list_view, the
 * shorter ones supplying DataBindingUtil's default component.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel;

public abstract class LayoutProjectsListViewBinding extends ViewDataBinding {
  /**
   * A binding object for an included layout, not a view; its own fields reach the views inside it.
   */
  @NonNull
  public final CustomViewTopNavigationBarShadowBinding activityMainTopNavigationBarShadow;

  /**
   * Also a binding object, for the included horizontal picker layout.
   */
  @NonNull
  public final LayoutHorizontalPickerScrollviewBinding filterControl;

  @NonNull
  public final RelativeLayout filterControlContainer;

  @NonNull
  public final RecyclerView fragmentProjectsRecyclerView;

  /**
   * Set by the subclass's setViewModel and null until then; getViewModel returns it unchanged.
   */
  @Bindable
  protected ProjectsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views and
   * nested bindings arrive already built.
   */
  protected LayoutProjectsListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewTopNavigationBarShadowBinding activityMainTopNavigationBarShadow,
      LayoutHorizontalPickerScrollviewBinding filterControl, RelativeLayout filterControlContainer,
      RecyclerView fragmentProjectsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainTopNavigationBarShadow = activityMainTopNavigationBarShadow;
    this.filterControl = filterControl;
    this.filterControlContainer = filterControlContainer;
    this.fragmentProjectsRecyclerView = fragmentProjectsRecyclerView;
  }

  public abstract void setViewModel(@Nullable ProjectsViewModel viewModel);

  @Nullable
  public ProjectsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutProjectsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProjectsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<LayoutProjectsListViewBinding>inflateInternal(inflater, R.layout.layout_projects_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProjectsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProjectsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<LayoutProjectsListViewBinding>inflateInternal(inflater, R.layout.layout_projects_list_view, null, false, component);
  }

  public static LayoutProjectsListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProjectsListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast assumes a binding of this type comes
    // back.
    return (LayoutProjectsListViewBinding)bind(component, view, R.layout.layout_projects_list_view);
  }
}
