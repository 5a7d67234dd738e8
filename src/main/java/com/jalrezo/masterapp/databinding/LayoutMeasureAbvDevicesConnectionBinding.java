/*
 * Declares the binding for a layout that embeds four child bindings plus one bindable
 * MeasureAbvViewModel. Two children are LayoutMeasureAbvDevicesConnectionItemBinding (easyDens,
 * smartRef) and two are LayoutMeasureAbvDevicesConnectionActionItemBinding (easyDensActionItems,
 * smartRefActionItems). A subclass supplies setViewModel. The static inflate and bind overloads
 * all resolve to layout_measure_abv_devices_connection and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel;

public abstract class LayoutMeasureAbvDevicesConnectionBinding extends ViewDataBinding {
  /**
   * The child bindings are final and set once in the constructor, so callers reach the embedded
   * rows' views and setters through these fields.
   */
  @NonNull
  public final LayoutMeasureAbvDevicesConnectionItemBinding easyDens;

  @NonNull
  public final LayoutMeasureAbvDevicesConnectionActionItemBinding easyDensActionItems;

  @NonNull
  public final LayoutMeasureAbvDevicesConnectionItemBinding smartRef;

  @NonNull
  public final LayoutMeasureAbvDevicesConnectionActionItemBinding smartRefActionItems;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected MeasureAbvViewModel mViewModel;

  protected LayoutMeasureAbvDevicesConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutMeasureAbvDevicesConnectionItemBinding easyDens,
      LayoutMeasureAbvDevicesConnectionActionItemBinding easyDensActionItems,
      LayoutMeasureAbvDevicesConnectionItemBinding smartRef,
      LayoutMeasureAbvDevicesConnectionActionItemBinding smartRefActionItems) {
    // The subclass builds the four child bindings before calling this constructor, which only
    // stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.easyDens = easyDens;
    this.easyDensActionItems = easyDensActionItems;
    this.smartRef = smartRef;
    this.smartRefActionItems = smartRefActionItems;
  }

  public abstract void setViewModel(@Nullable MeasureAbvViewModel viewModel);

  @Nullable
  public MeasureAbvViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMeasureAbvDevicesConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvDevicesConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMeasureAbvDevicesConnectionBinding>inflateInternal(inflater, R.layout.layout_measure_abv_devices_connection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMeasureAbvDevicesConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvDevicesConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no parent layout
    // parameters.
    return ViewDataBinding.<LayoutMeasureAbvDevicesConnectionBinding>inflateInternal(inflater, R.layout.layout_measure_abv_devices_connection, null, false, component);
  }

  @NonNull
  public static LayoutMeasureAbvDevicesConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvDevicesConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout; bind returns the binding for that view.
    return (LayoutMeasureAbvDevicesConnectionBinding)bind(component, view, R.layout.layout_measure_abv_devices_connection);
  }
}
