/*
 * Declares the abstract binding for layout_device_in_bl_mode_view, exposing updateButton and a
 * bindable MeasurementViewModel that the concrete subclass turns into the device message text. The
 * inflate and bind overloads add DataBindingUtil's default component when none is given and create
 * the binding from this layout's id.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel;

public abstract class LayoutDeviceInBlModeViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView updateButton;

  /**
   * Null until setViewModel is called; getViewModel hands it back as is.
   */
  @Bindable
  protected MeasurementViewModel mViewModel;

  /**
   * The subclass passes one local field, which is the observer slot for the view model.
   */
  protected LayoutDeviceInBlModeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateButton = updateButton;
  }

  public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutDeviceInBlModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceInBlModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the base class; when attachToRoot is false the view is kept out of root.
    return ViewDataBinding.<LayoutDeviceInBlModeViewBinding>inflateInternal(inflater, R.layout.layout_device_in_bl_mode_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceInBlModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceInBlModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<LayoutDeviceInBlModeViewBinding>inflateInternal(inflater, R.layout.layout_device_in_bl_mode_view, null, false, component);
  }

  public static LayoutDeviceInBlModeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeviceInBlModeViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_device_in_bl_mode_view.
    return (LayoutDeviceInBlModeViewBinding)bind(component, view, R.layout.layout_device_in_bl_mode_view);
  }
}
