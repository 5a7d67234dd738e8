/*
 * Declares the binding for the projects popup window layout, holding its root RelativeLayout, six
 * included item bindings and a bindable view model reference. setViewModel is left to a subclass,
 * which decides how the view model reaches the views. The static inflate and bind overloads
 * resolve the popup layout resource and hand the work to the data binding library. They use the
 * library's default binding component unless a component is passed.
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

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel;

public abstract class LayoutProjectsListViewPopupwindowBinding extends ViewDataBinding {
  @NonNull
  public final ItemProjectsListViewPopupwindowBinding createProject;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ItemProjectsListViewPopupwindowBinding sortCreatedAt;

  @NonNull
  public final ItemProjectsListViewPopupwindowBinding sortName;

  @NonNull
  public final ItemProjectsListViewPopupwindowBinding sortUpdatedAt;

  @NonNull
  public final ItemProjectsListViewPopupwindowBinding switchToCardView;

  @NonNull
  public final ItemProjectsListViewPopupwindowBinding switchToListView;

  /**
   * Backing field read by getViewModel; only a subclass writes it, since setViewModel is abstract
   * here.
   */
  @Bindable
  protected ProjectsViewModel mViewModel;

  protected LayoutProjectsListViewPopupwindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemProjectsListViewPopupwindowBinding createProject,
      RelativeLayout rootView, ItemProjectsListViewPopupwindowBinding sortCreatedAt,
      ItemProjectsListViewPopupwindowBinding sortName,
      ItemProjectsListViewPopupwindowBinding sortUpdatedAt,
      ItemProjectsListViewPopupwindowBinding switchToCardView,
      ItemProjectsListViewPopupwindowBinding switchToListView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // view references are kept exactly as the caller passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.createProject = createProject;
    this.rootView = rootView;
    this.sortCreatedAt = sortCreatedAt;
    this.sortName = sortName;
    this.sortUpdatedAt = sortUpdatedAt;
    this.switchToCardView = switchToCardView;
    this.switchToListView = switchToListView;
  }

  public abstract void setViewModel(@Nullable ProjectsViewModel viewModel);

  @Nullable
  public ProjectsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutProjectsListViewPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProjectsListViewPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the popup layout, attaches it to root only when attachToRoot is
    // true, and the result is cast to this binding type.
    return (LayoutProjectsListViewPopupwindowBinding)ViewDataBinding.<LayoutProjectsListViewPopupwindowBinding>inflateInternal(inflater, R.layout.layout_projects_list_view_popupwindow, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProjectsListViewPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProjectsListViewPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutProjectsListViewPopupwindowBinding)ViewDataBinding.<LayoutProjectsListViewPopupwindowBinding>inflateInternal(inflater, R.layout.layout_projects_list_view_popupwindow, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of inflating a new one.
   */
  public static LayoutProjectsListViewPopupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProjectsListViewPopupwindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view using the popup layout id; the cast assumes that
    // layout maps to this binding type.
    return (LayoutProjectsListViewPopupwindowBinding)bind(component, view, R.layout.layout_projects_list_view_popupwindow);
  }
}
