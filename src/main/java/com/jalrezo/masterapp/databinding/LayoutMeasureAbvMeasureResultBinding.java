/*
 * Holds typed references to the views of the layout_measure_abv_measure_result layout, including
 * eight nested result-item bindings, plus a bindable MeasureAbvViewModel slot that a concrete
 * subclass fills through setViewModel. Callers get an instance from the static inflate overloads,
 * which build the view tree from that layout, or from bind, which attaches to a view already
 * inflated from it. Each overload without a component argument forwards to its deprecated twin
 * with DataBindingUtil's default component. As a result, every path ends in
 * ViewDataBinding.inflateInternal or the base bind, with the same layout id.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel;

public abstract class LayoutMeasureAbvMeasureResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView beerTypeButton;

  @NonNull
  public final HorizontalScrollView detailResultValuesContainer;

  @NonNull
  public final ConstraintLayout measureValueContainer;

  /**
   * The eight result* fields are bindings of the item layout, not plain views, so each one exposes
   * its own title and value TextViews and its own string setters for one row of results.
   */
  @NonNull
  public final LayoutMeasureAbvMeasureResultItemBinding resultDensity;

  @NonNull
  public final LayoutMeasureAbvMeasureResultItemBinding resultFinalGravityPlato;

  @NonNull
  public final LayoutMeasureAbvMeasureResultItemBinding resultFinalGravitySG;

  @NonNull
  public final LayoutMeasureAbvMeasureResultItemBinding resultOgPlato;

  @NonNull
  public final LayoutMeasureAbvMeasureResultItemBinding resultOgSG;

  @NonNull
  public final LayoutMeasureAbvMeasureResultItemBinding resultRealExtractPlato;

  @NonNull
  public final LayoutMeasureAbvMeasureResultItemBinding resultRealExtractSG;

  @NonNull
  public final LayoutMeasureAbvMeasureResultItemBinding resultRefractiveIndex;

  /**
   * resultValue, beerTypeButton and textView3 are plain TextViews written directly by whoever
   * holds this binding, unlike the rows above, which are driven through their item bindings.
   */
  @NonNull
  public final TextView resultValue;

  @NonNull
  public final LinearLayout swipeUpContainer;

  @NonNull
  public final TextView textView3;

  /**
   * Backing field for getViewModel; only the subclass's setViewModel can assign it, so it stays
   * null until that is called.
   */
  @Bindable
  protected MeasureAbvViewModel mViewModel;

  /**
   * Receives views the subclass has already located and stores them in final fields;
   * _localFieldCount is handed to ViewDataBinding as the number of observed local fields this
   * binding tracks.
   */
  protected LayoutMeasureAbvMeasureResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView beerTypeButton, HorizontalScrollView detailResultValuesContainer,
      ConstraintLayout measureValueContainer, LayoutMeasureAbvMeasureResultItemBinding resultDensity,
      LayoutMeasureAbvMeasureResultItemBinding resultFinalGravityPlato,
      LayoutMeasureAbvMeasureResultItemBinding resultFinalGravitySG,
      LayoutMeasureAbvMeasureResultItemBinding resultOgPlato,
      LayoutMeasureAbvMeasureResultItemBinding resultOgSG,
      LayoutMeasureAbvMeasureResultItemBinding resultRealExtractPlato,
      LayoutMeasureAbvMeasureResultItemBinding resultRealExtractSG,
      LayoutMeasureAbvMeasureResultItemBinding resultRefractiveIndex, TextView resultValue,
      LinearLayout swipeUpContainer, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beerTypeButton = beerTypeButton;
    this.detailResultValuesContainer = detailResultValuesContainer;
    this.measureValueContainer = measureValueContainer;
    this.resultDensity = resultDensity;
    this.resultFinalGravityPlato = resultFinalGravityPlato;
    this.resultFinalGravitySG = resultFinalGravitySG;
    this.resultOgPlato = resultOgPlato;
    this.resultOgSG = resultOgSG;
    this.resultRealExtractPlato = resultRealExtractPlato;
    this.resultRealExtractSG = resultRealExtractSG;
    this.resultRefractiveIndex = resultRefractiveIndex;
    this.resultValue = resultValue;
    this.swipeUpContainer = swipeUpContainer;
    this.textView3 = textView3;
  }

  /**
   * Abstract so the concrete class can record the model and refresh its bound views; the parameter
   * is nullable, so passing null clears the model.
   */
  public abstract void setViewModel(@Nullable MeasureAbvViewModel viewModel);

  @Nullable
  public MeasureAbvViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMeasureAbvMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; when it is false, root still
    // supplies layout params to the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMeasureAbvMeasureResultBinding>inflateInternal(inflater, R.layout.layout_measure_abv_measure_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMeasureAbvMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no container layout
    // params; the caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutMeasureAbvMeasureResultBinding>inflateInternal(inflater, R.layout.layout_measure_abv_measure_result, null, false, component);
  }

  public static LayoutMeasureAbvMeasureResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeasureAbvMeasureResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding registered for this layout id, so view must be the root
    // of a layout_measure_abv_measure_result tree for the cast to hold.
    return (LayoutMeasureAbvMeasureResultBinding)bind(component, view, R.layout.layout_measure_abv_measure_result);
  }
}
