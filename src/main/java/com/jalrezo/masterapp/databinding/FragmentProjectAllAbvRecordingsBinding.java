/*
 * Declares the binding type for the all-ABV-recordings layout. It exposes the layout's
 * RecyclerView and a bindable view model, and subclasses must implement setViewModel. Each inflate
 * and bind factory resolves to fragment_project_all_abv_recordings, with the default binding
 * component when none is passed.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllAbvRecordingsViewModel;

public abstract class FragmentProjectAllAbvRecordingsBinding extends ViewDataBinding {
  /**
   * The layout's only view with an id, set once by the constructor.
   */
  @NonNull
  public final RecyclerView abvRecordings;

  @Bindable
  protected ProjectAllAbvRecordingsViewModel mViewModel;

  protected FragmentProjectAllAbvRecordingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView abvRecordings) {
    // _localFieldCount tells the base class how many observed objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.abvRecordings = abvRecordings;
  }

  public abstract void setViewModel(
      @Nullable ProjectAllAbvRecordingsViewModel viewModel);

  @Nullable
  public ProjectAllAbvRecordingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProjectAllAbvRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectAllAbvRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id decides which binding class is created, and the generic argument fixes the
    // returned type.
    return ViewDataBinding.<FragmentProjectAllAbvRecordingsBinding>inflateInternal(inflater, R.layout.fragment_project_all_abv_recordings, null, false, component);
  }

  @NonNull
  public static FragmentProjectAllAbvRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Like the single-argument form, but with a parent and a choice of whether to attach to it.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectAllAbvRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentProjectAllAbvRecordingsBinding>inflateInternal(inflater, R.layout.fragment_project_all_abv_recordings, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentProjectAllAbvRecordingsBinding bind(@NonNull View view) {
    // Binds to an already inflated view, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectAllAbvRecordingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast, so the view must be the root of this layout.
    return (FragmentProjectAllAbvRecordingsBinding)bind(component, view, R.layout.fragment_project_all_abv_recordings);
  }
}
