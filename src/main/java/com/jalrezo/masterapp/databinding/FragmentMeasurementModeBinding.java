/*
 * Declares the binding for the measurement-mode settings layout, holding the included
 * form-selection binding and a bindable MeasurementModeViewModel. Every static inflate and bind
 * overload resolves to R.layout.fragment_measurement_mode; the overloads without a component use
 * DataBindingUtil's default component. The concrete subclass supplies setViewModel.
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
import com.jalrezo.masterapp.settings.measurement_mode.viewmodels.MeasurementModeViewModel;

public abstract class FragmentMeasurementModeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutFormSelectionBinding formSelection;

  /**
   * Set by the subclass's setViewModel; getViewModel only returns it, and it may be null.
   */
  @Bindable
  protected MeasurementModeViewModel mViewModel;

  protected FragmentMeasurementModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutFormSelectionBinding formSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formSelection = formSelection;
  }

  public abstract void setViewModel(@Nullable MeasurementModeViewModel viewModel);

  @Nullable
  public MeasurementModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeasurementModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMeasurementModeBinding>inflateInternal(inflater, R.layout.fragment_measurement_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasurementModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned binding's root view is not attached to anything.
    return ViewDataBinding.<FragmentMeasurementModeBinding>inflateInternal(inflater, R.layout.fragment_measurement_mode, null, false, component);
  }

  public static FragmentMeasurementModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasurementModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the library which binding to create for
    // it.
    return (FragmentMeasurementModeBinding)bind(component, view, R.layout.fragment_measurement_mode);
  }
}
