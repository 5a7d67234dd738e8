/*
 * Holds typed references to the views and nested bindings of the fragment_manage_devices layout,
 * plus a bindable slot for a ManageDevicesViewModel. The static factories either inflate that
 * layout or attach to an already inflated view. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those hand the layout id
 * to ViewDataBinding. Views are fixed at construction; only the view model reference changes
 * afterwards, through the abstract setViewModel.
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
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText;
import com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel;

/**
 * Abstract because setViewModel has no body here, so a concrete subclass must supply how the view
 * model is stored and applied.
 */
public abstract class FragmentManageDevicesBinding extends ViewDataBinding {
  @NonNull
  public final LayoutFormAddNewDeviceBinding addNewDevice;

  @NonNull
  public final LayoutFormStartTextEndButtonBinding connectEasyDens;

  @NonNull
  public final LayoutFormStartTextEndButtonBinding connectSmartRef;

  /**
   * A custom form element used directly as a view, unlike the nested bindings above it.
   */
  @NonNull
  public final CustomFormElementIconText dmaLearnMoreButton;

  @NonNull
  public final LayoutFormStandardElementBinding easyDensConnected;

  @NonNull
  public final CustomFormElementIconText easyDensLearnMoreButton;

  @NonNull
  public final CustomFormElementIconText easydensQuickGuideButton;

  @NonNull
  public final CustomFormElementIconText getNewEasyDensButton;

  @NonNull
  public final CustomFormElementIconText shopEasyDensEquipment;

  @NonNull
  public final LayoutFormStandardElementBinding smartRefConnected;

  @NonNull
  public final CustomFormElementIconText smartRefLearnMoreButton;

  @NonNull
  public final CustomFormElementIconText smartrefQuickGuideButton;

  @Bindable
  protected ManageDevicesViewModel mViewModel;

  /**
   * Every view argument is copied into its matching final field, and the first three arguments go
   * to ViewDataBinding unchanged; a caller that swaps two arguments of the same type would
   * silently swap the fields.
   */
  protected FragmentManageDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutFormAddNewDeviceBinding addNewDevice,
      LayoutFormStartTextEndButtonBinding connectEasyDens,
      LayoutFormStartTextEndButtonBinding connectSmartRef,
      CustomFormElementIconText dmaLearnMoreButton,
      LayoutFormStandardElementBinding easyDensConnected,
      CustomFormElementIconText easyDensLearnMoreButton,
      CustomFormElementIconText easydensQuickGuideButton,
      CustomFormElementIconText getNewEasyDensButton,
      CustomFormElementIconText shopEasyDensEquipment,
      LayoutFormStandardElementBinding smartRefConnected,
      CustomFormElementIconText smartRefLearnMoreButton,
      CustomFormElementIconText smartrefQuickGuideButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewDevice = addNewDevice;
    this.connectEasyDens = connectEasyDens;
    this.connectSmartRef = connectSmartRef;
    this.dmaLearnMoreButton = dmaLearnMoreButton;
    this.easyDensConnected = easyDensConnected;
    this.easyDensLearnMoreButton = easyDensLearnMoreButton;
    this.easydensQuickGuideButton = easydensQuickGuideButton;
    this.getNewEasyDensButton = getNewEasyDensButton;
    this.shopEasyDensEquipment = shopEasyDensEquipment;
    this.smartRefConnected = smartRefConnected;
    this.smartRefLearnMoreButton = smartRefLearnMoreButton;
    this.smartrefQuickGuideButton = smartrefQuickGuideButton;
  }

  /**
   * A subclass writes mViewModel here, which is the only field getViewModel reads.
   */
  public abstract void setViewModel(@Nullable ManageDevicesViewModel viewModel);

  @Nullable
  public ManageDevicesViewModel getViewModel() {
    // Returns null if no view model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentManageDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_manage_devices and, when attachToRoot is true, adds the
    // result to root.
    return ViewDataBinding.<FragmentManageDevicesBinding>inflateInternal(inflater, R.layout.fragment_manage_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentManageDevicesBinding>inflateInternal(inflater, R.layout.fragment_manage_devices, null, false, component);
  }

  @NonNull
  public static FragmentManageDevicesBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's bind result to this layout's binding type.
    return (FragmentManageDevicesBinding)bind(component, view, R.layout.fragment_manage_devices);
  }
}
