/*
 * Typed binding for the edit-project layout: it exposes a close ImageView, an included
 * project-style binding and a save Button, and holds two bindable view models. The static inflate
 * and bind factories all use the fragment_edit_project layout; the setters are left to subclasses,
 * while the getters return the stored fields.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel;
import com.jalrezo.masterapp.projects.edit_project.viewmodels.EditProjectViewModel;

public abstract class FragmentEditProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LayoutProjectStyleBinding projectStyle;

  @NonNull
  public final Button saveButton;

  @Bindable
  protected EditProjectViewModel mViewModel;

  @Bindable
  protected SharedAddProjectViewModel mSharedViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will track; the three views
   * must already be looked up from _root.
   */
  protected FragmentEditProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, LayoutProjectStyleBinding projectStyle, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.projectStyle = projectStyle;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable EditProjectViewModel viewModel);

  @Nullable
  public EditProjectViewModel getViewModel() {
    // Returns whatever the subclass setter last stored, or null before any model is set.
    return mViewModel;
  }

  public abstract void setSharedViewModel(@Nullable SharedAddProjectViewModel sharedViewModel);

  @Nullable
  public SharedAddProjectViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentEditProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_edit_project and returns its binding; root supplies layout parameters and
    // is the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentEditProjectBinding>inflateInternal(inflater, R.layout.fragment_edit_project, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentEditProjectBinding>inflateInternal(inflater, R.layout.fragment_edit_project, null, false, component);
  }

  @NonNull
  public static FragmentEditProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_edit_project, looked up by that layout id.
    return (FragmentEditProjectBinding)bind(component, view, R.layout.fragment_edit_project);
  }
}
