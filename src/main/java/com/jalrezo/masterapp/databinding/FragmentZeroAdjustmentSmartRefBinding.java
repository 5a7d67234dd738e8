/*
 * Declares the binding type for fragment_zero_adjustment_smart_ref. It exposes the
 * start-adjustment button and a ZeroAdjustmentSmartRefViewModel reference, and leaves setViewModel
 * to FragmentZeroAdjustmentSmartRefBindingImpl. inflate and bind hand this layout's id and the
 * default DataBindingComponent to the runtime, which creates that implementation. getViewModel
 * returns the reference most recently stored, or null if setViewModel was never called.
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
import com.jalrezo.masterapp.settings.device_settings.adjustment.viewmodels.ZeroAdjustmentSmartRefViewModel;

/**
 * Binding for fragment_zero_adjustment_smart_ref, written by hand in the generated form: the start button and the view model
 * variable; FragmentZeroAdjustmentSmartRefBindingImpl binds them.
 */
public abstract class FragmentZeroAdjustmentSmartRefBinding extends ViewDataBinding {
  @NonNull
  public final Button fragmentZeroAdjustmentSmartRefStartAdjustment;

  /**
   * Filled in by the implementation's setViewModel, which only assigns it.
   */
  @Bindable
  protected ZeroAdjustmentSmartRefViewModel mViewModel;

  /**
   * The implementation passes 0 for _localFieldCount because it watches no observables.
   */
  protected FragmentZeroAdjustmentSmartRefBinding(Object _bindingComponent, View _root, int _localFieldCount, Button fragmentZeroAdjustmentSmartRefStartAdjustment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentZeroAdjustmentSmartRefStartAdjustment = fragmentZeroAdjustmentSmartRefStartAdjustment;
  }

  public abstract void setViewModel(@Nullable ZeroAdjustmentSmartRefViewModel viewModel);

  @Nullable
  public ZeroAdjustmentSmartRefViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentZeroAdjustmentSmartRefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_zero_adjustment_smart_ref and returns the binding the runtime creates for
    // it.
    return ViewDataBinding.<FragmentZeroAdjustmentSmartRefBinding>inflateInternal(inflater, R.layout.fragment_zero_adjustment_smart_ref, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZeroAdjustmentSmartRefBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (FragmentZeroAdjustmentSmartRefBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_zero_adjustment_smart_ref);
  }
}
