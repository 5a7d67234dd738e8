/*
 * Declares the binding for the measurement-unit container layout: the included form-selection
 * binding, the learn-more text view, and a view model field that subclasses set. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's
 * resource id. The overloads without a component argument use DataBindingUtil's default component.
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
import com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel;

public abstract class LayoutMeasurementUnitUnitsContainerBinding extends ViewDataBinding {
  @NonNull
  public final LayoutFormSelectionBinding formSelection;

  @NonNull
  public final TextView learnMoreButton;

  /**
   * Holds whatever the subclass's setViewModel stored; the getter returns null until one is set.
   */
  @Bindable
  protected MeasurementUnitViewModel mViewModel;

  protected LayoutMeasurementUnitUnitsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutFormSelectionBinding formSelection, TextView learnMoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formSelection = formSelection;
    this.learnMoreButton = learnMoreButton;
  }

  /**
   * The implementation decides whether storing a view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MeasurementUnitViewModel viewModel);

  @Nullable
  public MeasurementUnitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMeasurementUnitUnitsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasurementUnitUnitsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<LayoutMeasurementUnitUnitsContainerBinding>inflateInternal(inflater, R.layout.layout_measurement_unit_units_container, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutMeasurementUnitUnitsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasurementUnitUnitsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere.
    return ViewDataBinding.<LayoutMeasurementUnitUnitsContainerBinding>inflateInternal(inflater, R.layout.layout_measurement_unit_units_container, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutMeasurementUnitUnitsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasurementUnitUnitsContainerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout, or the cast and lookup do not yield this binding
    // type.
    return (LayoutMeasurementUnitUnitsContainerBinding)bind(bindingComponent, view, R.layout.layout_measurement_unit_units_container);
  }
}
