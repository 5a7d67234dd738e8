/*
 * Declares the abstract binding for layout_measurement_start_view: it exposes the layout's views
 * as public final fields and keeps the bound MeasurementViewModel. Its static inflate and bind
 * factories build the binding from R.layout.layout_measurement_start_view, and a subclass must
 * supply setViewModel.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.views.MeasurementLineView;
import com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel;

public abstract class LayoutMeasurementStartViewBinding extends ViewDataBinding {
  @NonNull
  public final MeasurementLineView fragmentMeasurementLineView;

  @NonNull
  public final LinearLayout measureAbvButton;

  @NonNull
  public final TextView measurementText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  @Bindable
  protected MeasurementViewModel mViewModel;

  /**
   * _localFieldCount is how many observable ids the subclass tracks; the view arguments are stored
   * as given.
   */
  protected LayoutMeasurementStartViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MeasurementLineView fragmentMeasurementLineView,
      LinearLayout measureAbvButton, TextView measurementText, TextView textView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentMeasurementLineView = fragmentMeasurementLineView;
    this.measureAbvButton = measureAbvButton;
    this.measurementText = measurementText;
    this.textView = textView;
    this.view = view;
  }

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MeasurementViewModel value);

  @NonNull
  public static LayoutMeasurementStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, as do all overloads without a component argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMeasurementStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasurementStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMeasurementStartViewBinding>inflateInternal(inflater, R.layout.layout_measurement_start_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMeasurementStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<LayoutMeasurementStartViewBinding>inflateInternal(inflater, R.layout.layout_measurement_start_view, null, false, component);
  }

  @NonNull
  public static LayoutMeasurementStartViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasurementStartViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree; the cast expects the view to have been inflated from this
    // layout.
    return (LayoutMeasurementStartViewBinding)bind(component, view, R.layout.layout_measurement_start_view);
  }
}
