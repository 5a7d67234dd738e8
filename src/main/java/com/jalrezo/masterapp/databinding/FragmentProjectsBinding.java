/*
 * Declares the binding for the projects screen layout. It exposes the included card and list
 * bindings and the create button as fields, stores the bound ProjectsViewModel, and offers factory
 * methods that inflate or bind the fragment_projects layout.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel;

/**
 * The concrete subclass supplies setViewModel and the logic that writes values into the views.
 */
public abstract class FragmentProjectsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutProjectsCardViewBinding cardView;

  @NonNull
  public final ImageButton createProjectButton;

  @NonNull
  public final LayoutProjectsListViewBinding listView;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected ProjectsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The three child
   * references arrive already located by the subclass's mapBindings call.
   */
  protected FragmentProjectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProjectsCardViewBinding cardView, ImageButton createProjectButton,
      LayoutProjectsListViewBinding listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.createProjectButton = createProjectButton;
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable ProjectsViewModel viewModel);

  @Nullable
  public ProjectsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot follows LayoutInflater's rules, adding the
   * inflated view to root only when true.
   */
  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProjectsBinding>inflateInternal(inflater, R.layout.fragment_projects, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProjectsBinding>inflateInternal(inflater, R.layout.fragment_projects, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_projects instead of inflating a new one.
   */
  public static FragmentProjectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProjectsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProjectsBinding)bind(component, view, R.layout.fragment_projects);
  }
}
