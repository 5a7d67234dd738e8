/*
 * Declares the binding type for the found-Bluetooth-devices row layout: it holds the root
 * RelativeLayout and its title and description text views, plus the bindable view model that a
 * subclass sets through setViewModel. Every static inflate and bind entry point uses the same
 * layout resource, and each uses the default binding component unless a component is passed in.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesItemViewModel;

public abstract class ItemViewFoundBluetoothDevicesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemViewFoundBluetoothDevices;

  @NonNull
  public final TextView itemViewFoundBluetoothDevicesDescription;

  @NonNull
  public final TextView itemViewFoundBluetoothDevicesTitle;

  /**
   * Written by the subclass's setViewModel and returned as-is by getViewModel.
   */
  @Bindable
  protected FoundBluetoothDevicesItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding will
   * register.
   */
  protected ItemViewFoundBluetoothDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemViewFoundBluetoothDevices,
      TextView itemViewFoundBluetoothDevicesDescription,
      TextView itemViewFoundBluetoothDevicesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemViewFoundBluetoothDevices = itemViewFoundBluetoothDevices;
    this.itemViewFoundBluetoothDevicesDescription = itemViewFoundBluetoothDevicesDescription;
    this.itemViewFoundBluetoothDevicesTitle = itemViewFoundBluetoothDevicesTitle;
  }

  public abstract void setViewModel(FoundBluetoothDevicesItemViewModel viewModel);

  public FoundBluetoothDevicesItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemViewFoundBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; with attachToRoot true
    // the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewFoundBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewFoundBluetoothDevicesBinding>inflateInternal(inflater, R.layout.item_view_found_bluetooth_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewFoundBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so the row is inflated
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewFoundBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the row detached, so no parent's layout params
    // are applied to it.
    return ViewDataBinding.<ItemViewFoundBluetoothDevicesBinding>inflateInternal(inflater, R.layout.item_view_found_bluetooth_devices, null, false, component);
  }

  public static ItemViewFoundBluetoothDevicesBinding bind(@NonNull View view) {
    // Uses the default component and binds an already inflated view instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewFoundBluetoothDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to build for the view, and the result is cast to
    // this type.
    return (ItemViewFoundBluetoothDevicesBinding)bind(component, view, R.layout.item_view_found_bluetooth_devices);
  }
}
