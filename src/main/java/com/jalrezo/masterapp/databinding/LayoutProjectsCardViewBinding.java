/*
 * Declares the binding type for the projects card layout. It holds the scroll view and three
 * recycler views found in that layout, keeps the ProjectsViewModel variable, and leaves
 * setViewModel to a subclass that wires observers. Every static inflate and bind overload ends in
 * inflateInternal or the base bind with R.layout.layout_projects_card_view, the shorter ones
 * supplying DataBindingUtil's default component.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel;

public abstract class LayoutProjectsCardViewBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView fragmentProjectsNestedScrollView;

  @NonNull
  public final RecyclerView fragmentProjectsRecyclerView;

  @NonNull
  public final RecyclerView fragmentProjectsRecyclerViewCompleted;

  @NonNull
  public final RecyclerView fragmentProjectsRecyclerViewFermenting;

  /**
   * Written by the subclass's setViewModel. getViewModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected ProjectsViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass will register. The views arrive
   * already cast from the subclass's mapped array.
   */
  protected LayoutProjectsCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView fragmentProjectsNestedScrollView, RecyclerView fragmentProjectsRecyclerView,
      RecyclerView fragmentProjectsRecyclerViewCompleted,
      RecyclerView fragmentProjectsRecyclerViewFermenting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentProjectsNestedScrollView = fragmentProjectsNestedScrollView;
    this.fragmentProjectsRecyclerView = fragmentProjectsRecyclerView;
    this.fragmentProjectsRecyclerViewCompleted = fragmentProjectsRecyclerViewCompleted;
    this.fragmentProjectsRecyclerViewFermenting = fragmentProjectsRecyclerViewFermenting;
  }

  /**
   * The concrete class stores the model, registers it for change callbacks and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ProjectsViewModel viewModel);

  @Nullable
  public ProjectsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutProjectsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProjectsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<LayoutProjectsCardViewBinding>inflateInternal(inflater, R.layout.layout_projects_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProjectsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProjectsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<LayoutProjectsCardViewBinding>inflateInternal(inflater, R.layout.layout_projects_card_view, null, false, component);
  }

  public static LayoutProjectsCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProjectsCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already shows this layout; the cast assumes the returned binding is of
    // this type.
    return (LayoutProjectsCardViewBinding)bind(component, view, R.layout.layout_projects_card_view);
  }
}
