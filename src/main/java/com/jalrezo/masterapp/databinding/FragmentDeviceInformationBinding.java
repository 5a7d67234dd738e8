/*
 * Binding for the device information screen that exposes no views by id, only the view model
 * variable. inflate creates it from the layout, bind wraps a view already inflated from it, and
 * the subclass decides how the model reaches the views.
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

/**
 * Binding for fragment_device_information, written by hand in the generated form: the views with ids and the view model
 * variable; FragmentDeviceInformationBindingImpl binds them.
 */
public abstract class FragmentDeviceInformationBinding extends ViewDataBinding {

  @Bindable
  protected com.jalrezo.masterapp.settings.device_settings.device_information.viewmodels.DeviceInformationViewModel mViewModel;

  /**
   * Takes no view arguments because this class exposes no views; the local field count goes
   * straight to the base class.
   */
  protected FragmentDeviceInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.device_information.viewmodels.DeviceInformationViewModel viewModel);

  @Nullable
  public com.jalrezo.masterapp.settings.device_settings.device_information.viewmodels.DeviceInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDeviceInformationBinding>inflateInternal(inflater, R.layout.fragment_device_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from fragment_device_information, since that layout id is what the
   * lookup uses; the result is cast to this type.
   */
  public static FragmentDeviceInformationBinding bind(@NonNull View view) {
    return (FragmentDeviceInformationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_device_information);
  }
}
