/*
 * Exposes a typed binding for the fragment_change_stand_by_time layout: the included
 * form-selection binding, a ChangeStandByTimeViewModel slot, and static inflate and bind
 * factories. Each factory reaches ViewDataBinding's inflateInternal or bind with the
 * fragment_change_stand_by_time layout id. The overloads without a component use DataBindingUtil's
 * default one. The subclass supplies setViewModel and finds the views.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.viewmodels.ChangeStandByTimeViewModel;

public abstract class FragmentChangeStandByTimeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Binding of the included form-selection layout, assigned once in the constructor.
   */
  @NonNull
  public final com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding formSelection;

  /**
   * Returned by getViewModel; written only by the subclass's setViewModel.
   */
  @Bindable
  protected ChangeStandByTimeViewModel mViewModel;

  protected FragmentChangeStandByTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutFormSelectionBinding formSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formSelection = formSelection;
  }

  public abstract void setViewModel(@Nullable ChangeStandByTimeViewModel viewModel);

  @Nullable
  public ChangeStandByTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeStandByTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeStandByTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeStandByTimeBinding>inflateInternal(inflater, R.layout.fragment_change_stand_by_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeStandByTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeStandByTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentChangeStandByTimeBinding>inflateInternal(inflater, R.layout.fragment_change_stand_by_time, null, false, component);
  }

  public static FragmentChangeStandByTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeStandByTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only if that view came from
    // fragment_change_stand_by_time.
    return (FragmentChangeStandByTimeBinding)bind(component, view, R.layout.fragment_change_stand_by_time);
  }
}
