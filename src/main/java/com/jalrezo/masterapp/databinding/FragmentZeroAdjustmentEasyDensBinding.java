/*
 * Declares the binding type for fragment_zero_adjustment_easy_dens. It exposes the start button
 * and a ZeroAdjustmentEasyDensViewModel reference and leaves setViewModel to the implementation
 * class. inflate and bind pass this layout's id and the default DataBindingComponent to the
 * runtime, which creates the implementation. getViewModel returns what the last setViewModel call
 * stored, or null before any call.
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
import com.jalrezo.masterapp.settings.device_settings.adjustment.viewmodels.ZeroAdjustmentEasyDensViewModel;

/**
 * Binding for fragment_zero_adjustment_easy_dens, written by hand in the generated form: the start button and the view model
 * variable; FragmentZeroAdjustmentEasyDensBindingImpl binds them.
 */
public abstract class FragmentZeroAdjustmentEasyDensBinding extends ViewDataBinding {
  @NonNull
  public final Button startAdjustmentButton;

  /**
   * Written by the implementation's setViewModel, which stores it and does nothing else.
   */
  @Bindable
  protected ZeroAdjustmentEasyDensViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register; the implementation passes
   * 0.
   */
  protected FragmentZeroAdjustmentEasyDensBinding(Object _bindingComponent, View _root, int _localFieldCount, Button startAdjustmentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startAdjustmentButton = startAdjustmentButton;
  }

  public abstract void setViewModel(@Nullable ZeroAdjustmentEasyDensViewModel viewModel);

  @Nullable
  public ZeroAdjustmentEasyDensViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentZeroAdjustmentEasyDensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds the views from the layout and returns the binding the runtime creates for them.
    return ViewDataBinding.<FragmentZeroAdjustmentEasyDensBinding>inflateInternal(inflater, R.layout.fragment_zero_adjustment_easy_dens, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZeroAdjustmentEasyDensBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout.
    return (FragmentZeroAdjustmentEasyDensBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_zero_adjustment_easy_dens);
  }
}
