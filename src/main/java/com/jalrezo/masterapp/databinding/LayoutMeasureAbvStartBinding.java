/*
 * Holds typed references to the views of layout_measure_abv_start: two labels, a
 * MeasurementLineView and a plain View. It also has a bindable MeasureAbvViewModel slot, set
 * through the abstract setViewModel. Instances come from the static inflate overloads, which build
 * the view tree from that layout, or from bind on a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to their deprecated forms.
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
import com.jalrezo.masterapp.custom_views.views.MeasurementLineView;
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel;

public abstract class LayoutMeasureAbvStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView abvText;

  @NonNull
  public final MeasurementLineView fakeMeasureLine;

  @NonNull
  public final TextView measurementText;

  @NonNull
  public final View view;

  /**
   * Backing field for getViewModel; only the subclass's setViewModel can assign it, so it is null
   * until then.
   */
  @Bindable
  protected MeasureAbvViewModel mViewModel;

  /**
   * Stores the four views the subclass located; _localFieldCount goes to ViewDataBinding as the
   * number of observed local fields.
   */
  protected LayoutMeasureAbvStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abvText, MeasurementLineView fakeMeasureLine, TextView measurementText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abvText = abvText;
    this.fakeMeasureLine = fakeMeasureLine;
    this.measurementText = measurementText;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable MeasureAbvViewModel viewModel);

  @Nullable
  public MeasureAbvViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMeasureAbvStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMeasureAbvStartBinding>inflateInternal(inflater, R.layout.layout_measure_abv_start, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMeasureAbvStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root carries no container layout params.
    return ViewDataBinding.<LayoutMeasureAbvStartBinding>inflateInternal(inflater, R.layout.layout_measure_abv_start, null, false, component);
  }

  public static LayoutMeasureAbvStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeasureAbvStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_measure_abv_start tree, since the base bind resolves
    // the binding by this layout id before the cast.
    return (LayoutMeasureAbvStartBinding)bind(component, view, R.layout.layout_measure_abv_start);
  }
}
