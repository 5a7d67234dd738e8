/*
 * Exposes a typed binding for the fragment_change_led layout: the included form-selection binding,
 * a ChangeLedViewModel slot, and static inflate and bind factories. Every factory ends in the base
 * ViewDataBinding helpers with the fragment_change_led layout id, and the shorter overloads supply
 * DataBindingUtil's default component. The concrete subclass implements setViewModel and does the
 * view lookup.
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
import com.jalrezo.masterapp.settings.device_settings.change_led.viewmodels.ChangeLedViewModel;

public abstract class FragmentChangeLedBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Binding of the included form-selection layout, assigned once in the constructor.
   */
  @NonNull
  public final com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding formSelection;

  /**
   * Read through getViewModel; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected ChangeLedViewModel mViewModel;

  protected FragmentChangeLedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutFormSelectionBinding formSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formSelection = formSelection;
  }

  public abstract void setViewModel(@Nullable ChangeLedViewModel viewModel);

  @Nullable
  public ChangeLedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeLedBinding>inflateInternal(inflater, R.layout.fragment_change_led, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeLedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentChangeLedBinding>inflateInternal(inflater, R.layout.fragment_change_led, null, false, component);
  }

  public static FragmentChangeLedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeLedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if that view came from
    // fragment_change_led.
    return (FragmentChangeLedBinding)bind(component, view, R.layout.fragment_change_led);
  }
}
