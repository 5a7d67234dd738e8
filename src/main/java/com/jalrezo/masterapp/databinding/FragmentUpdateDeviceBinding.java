/*
 * Declares the binding type for the update screen. It holds the install button and the view model
 * reference, and leaves setViewModel to FragmentUpdateDeviceBindingImpl, which stores into
 * mViewModel. Callers get an instance through inflate or bind, which hand this layout's id and the
 * default DataBindingComponent to the data-binding runtime. getViewModel returns whatever the last
 * setViewModel call stored, or null before any call.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.device_settings.update.viewmodels.UpdateDeviceViewModel;

/**
 * Binding for fragment_update_device, written by hand in the generated form: the install button and
 * the view model variable; FragmentUpdateDeviceBindingImpl binds the release check's state to the views.
 */
public abstract class FragmentUpdateDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button installButton;

  /**
   * Written only by the implementation's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected UpdateDeviceViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementation may register;
   * FragmentUpdateDeviceBindingImpl passes 9.
   */
  protected FragmentUpdateDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button installButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installButton = installButton;
  }

  public abstract void setViewModel(@Nullable UpdateDeviceViewModel viewModel);

  @Nullable
  public UpdateDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdateDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns the binding object the runtime creates for
    // fragment_update_device.
    return ViewDataBinding.<FragmentUpdateDeviceBinding>inflateInternal(inflater, R.layout.fragment_update_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpdateDeviceBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one, and
    // casts the runtime's result to this type.
    return (FragmentUpdateDeviceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_update_device);
  }
}
