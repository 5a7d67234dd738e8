/*
 * Declares the typed binding for the fragment_easy_dens1_settings layout. It gives public access
 * to the settings entries and holds the bindable EasyDens1SettingsViewModel, whose setter a
 * subclass provides. Four entries are included layouts and appear as
 * LayoutFormStandardElementBinding objects, so their views are reached through each binding's
 * getRoot. The rest are plain views or CustomFormElementButton instances. Inflation and binding
 * all go through ViewDataBinding with that one layout resource, using the default component when
 * none is given.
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
import com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens1SettingsViewModel;

public abstract class FragmentEasyDens1SettingsBinding extends ViewDataBinding {
  /**
   * Included row binding, not a View; set its variables or call getRoot to reach its view.
   */
  @NonNull
  public final LayoutFormStandardElementBinding adjustmentButton;

  @NonNull
  public final LayoutFormStandardElementBinding changeNameButton;

  /**
   * Text view reached directly by id.
   */
  @NonNull
  public final TextView customViewCustomFormElementButtonFirstTv;

  @NonNull
  public final LayoutFormStandardElementBinding deviceDiagnosisButton;

  @NonNull
  public final LayoutFormStandardElementBinding deviceInformationButton;

  /**
   * Custom form element button held as a view.
   */
  @NonNull
  public final CustomFormElementButton disconnectButton;

  /**
   * LinearLayout used for the forget-device entry.
   */
  @NonNull
  public final LinearLayout forgetDeviceButton;

  @NonNull
  public final ImageView fragmentHomeNcEasydensIv;

  @NonNull
  public final CustomFormElementButton resetButton;

  /**
   * Returned by getViewModel and set only through the subclass setter, so it stays null until a
   * view model is given.
   */
  @Bindable
  protected EasyDens1SettingsViewModel mViewModel;

  /**
   * Stores each view or row binding as passed; _localFieldCount sets how many observable slots the
   * subclass uses.
   */
  protected FragmentEasyDens1SettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutFormStandardElementBinding adjustmentButton,
      LayoutFormStandardElementBinding changeNameButton,
      TextView customViewCustomFormElementButtonFirstTv,
      LayoutFormStandardElementBinding deviceDiagnosisButton,
      LayoutFormStandardElementBinding deviceInformationButton,
      CustomFormElementButton disconnectButton, LinearLayout forgetDeviceButton,
      ImageView fragmentHomeNcEasydensIv, CustomFormElementButton resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustmentButton = adjustmentButton;
    this.changeNameButton = changeNameButton;
    this.customViewCustomFormElementButtonFirstTv = customViewCustomFormElementButtonFirstTv;
    this.deviceDiagnosisButton = deviceDiagnosisButton;
    this.deviceInformationButton = deviceInformationButton;
    this.disconnectButton = disconnectButton;
    this.forgetDeviceButton = forgetDeviceButton;
    this.fragmentHomeNcEasydensIv = fragmentHomeNcEasydensIv;
    this.resetButton = resetButton;
  }

  public abstract void setViewModel(@Nullable EasyDens1SettingsViewModel viewModel);

  @Nullable
  public EasyDens1SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEasyDens1SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyDens1SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentEasyDens1SettingsBinding>inflateInternal(inflater, R.layout.fragment_easy_dens1_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEasyDens1SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyDens1SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentEasyDens1SettingsBinding>inflateInternal(inflater, R.layout.fragment_easy_dens1_settings, null, false, component);
  }

  @NonNull
  public static FragmentEasyDens1SettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasyDens1SettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_easy_dens1_settings layout; the result is
    // cast to this type.
    return (FragmentEasyDens1SettingsBinding)bind(component, view, R.layout.fragment_easy_dens1_settings);
  }
}
