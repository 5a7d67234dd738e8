/*
 * Declares the bound views and included form rows of the fragment_easy_dens2_settings layout
 * together with the view model slot, and leaves setViewModel to a concrete subclass. Every static
 * inflate and bind method ends in ViewDataBinding, which builds the binding for this layout and
 * returns it cast to this type. The variants taking no component pass DataBindingUtil's default
 * one.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;
import com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens2SettingsViewModel;

public abstract class FragmentEasyDens2SettingsBinding extends ViewDataBinding {
  /**
   * Each LayoutFormStandardElementBinding field is the binding of an included row rather than a
   * view, and its views are reached through that binding.
   */
  @NonNull
  public final LayoutFormStandardElementBinding adjustmentButton;

  @NonNull
  public final LayoutFormStandardElementBinding changeLedButton;

  @NonNull
  public final LayoutFormStandardElementBinding changeNameButton;

  @NonNull
  public final LayoutFormStandardElementBinding changeStandbyTimeButton;

  @NonNull
  public final TextView customViewCustomFormElementButtonFirstTv;

  @NonNull
  public final LayoutFormStandardElementBinding deviceDiagnosisButton;

  @NonNull
  public final LayoutFormStandardElementBinding deviceInformationButton;

  @NonNull
  public final CustomFormElementButton disconnectButton;

  @NonNull
  public final LinearLayout forgetDeviceButton;

  @NonNull
  public final ImageView fragmentHomeNcEasydensIv;

  @NonNull
  public final CustomFormElementButton resetButton;

  @NonNull
  public final LayoutFormStandardElementBinding updateButton;

  @Bindable
  protected EasyDens2SettingsViewModel mViewModel;

  /**
   * Receives views already mapped from the layout. _localFieldCount tells the base class how many
   * observable slots to reserve, and each reference is stored exactly as given.
   */
  protected FragmentEasyDens2SettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutFormStandardElementBinding adjustmentButton,
      LayoutFormStandardElementBinding changeLedButton,
      LayoutFormStandardElementBinding changeNameButton,
      LayoutFormStandardElementBinding changeStandbyTimeButton,
      TextView customViewCustomFormElementButtonFirstTv,
      LayoutFormStandardElementBinding deviceDiagnosisButton,
      LayoutFormStandardElementBinding deviceInformationButton,
      CustomFormElementButton disconnectButton, LinearLayout forgetDeviceButton,
      ImageView fragmentHomeNcEasydensIv, CustomFormElementButton resetButton,
      LayoutFormStandardElementBinding updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustmentButton = adjustmentButton;
    this.changeLedButton = changeLedButton;
    this.changeNameButton = changeNameButton;
    this.changeStandbyTimeButton = changeStandbyTimeButton;
    this.customViewCustomFormElementButtonFirstTv = customViewCustomFormElementButtonFirstTv;
    this.deviceDiagnosisButton = deviceDiagnosisButton;
    this.deviceInformationButton = deviceInformationButton;
    this.disconnectButton = disconnectButton;
    this.forgetDeviceButton = forgetDeviceButton;
    this.fragmentHomeNcEasydensIv = fragmentHomeNcEasydensIv;
    this.resetButton = resetButton;
    this.updateButton = updateButton;
  }

  public abstract void setViewModel(@Nullable EasyDens2SettingsViewModel viewModel);

  @Nullable
  public EasyDens2SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEasyDens2SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the given parent. Otherwise the
    // parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyDens2SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEasyDens2SettingsBinding>inflateInternal(inflater, R.layout.fragment_easy_dens2_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEasyDens2SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyDens2SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, so the caller must add
    // it to a view hierarchy itself.
    return ViewDataBinding.<FragmentEasyDens2SettingsBinding>inflateInternal(inflater, R.layout.fragment_easy_dens2_settings, null, false, component);
  }

  public static FragmentEasyDens2SettingsBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_easy_dens2_settings layout, because the layout id
    // passed on selects which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEasyDens2SettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed through untyped, and the result of the base bind is cast to this
    // binding type.
    return (FragmentEasyDens2SettingsBinding)bind(component, view, R.layout.fragment_easy_dens2_settings);
  }
}
