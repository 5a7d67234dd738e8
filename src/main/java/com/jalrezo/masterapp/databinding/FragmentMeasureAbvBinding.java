/*
 * Holds typed references to the views of the fragment_measure_abv layout: three nested bindings
 * for its start, connection and result sections, two MeasurementLineView instances, several text
 * buttons and two linear containers. It also keeps a bindable MeasureAbvViewModel slot. The
 * factory methods follow the same path as the other binding: overloads without a component supply
 * the default one, then inflate or bind through ViewDataBinding using this layout's id. The
 * constructor runs once per binding and fixes every view reference.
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
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.MeasureAbvViewModel;

/**
 * Left abstract so that a subclass defines how setting the view model updates the layout.
 */
public abstract class FragmentMeasureAbvBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMeasureAbvDevicesConnectionBinding connectionView;

  @NonNull
  public final LinearLayout fragmentMeasurementSaveSection;

  @NonNull
  public final TextView learnMoreABV;

  @NonNull
  public final LayoutMeasureAbvMeasureResultBinding measureResults;

  /**
   * measurementLine and progressLine share the MeasurementLineView type and are separate views.
   */
  @NonNull
  public final MeasurementLineView measurementLine;

  @NonNull
  public final LinearLayout navigateBackContainer;

  @NonNull
  public final MeasurementLineView progressLine;

  @NonNull
  public final TextView restartButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView startFreeTrialButton;

  @NonNull
  public final TextView startScreenBeerStyleButton;

  @NonNull
  public final LayoutMeasureAbvStartBinding startView;

  @NonNull
  public final TextView stopMeasurementButton;

  /**
   * Stays null until setViewModel runs in a subclass.
   */
  @Bindable
  protected MeasureAbvViewModel mViewModel;

  /**
   * Views are passed in field order and stored as is; the first three arguments are forwarded to
   * ViewDataBinding without change.
   */
  protected FragmentMeasureAbvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMeasureAbvDevicesConnectionBinding connectionView,
      LinearLayout fragmentMeasurementSaveSection, TextView learnMoreABV,
      LayoutMeasureAbvMeasureResultBinding measureResults,
      MeasurementLineView measurementLine, LinearLayout navigateBackContainer,
      MeasurementLineView progressLine, TextView restartButton, TextView saveButton,
      TextView startFreeTrialButton, TextView startScreenBeerStyleButton,
      LayoutMeasureAbvStartBinding startView, TextView stopMeasurementButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionView = connectionView;
    this.fragmentMeasurementSaveSection = fragmentMeasurementSaveSection;
    this.learnMoreABV = learnMoreABV;
    this.measureResults = measureResults;
    this.measurementLine = measurementLine;
    this.navigateBackContainer = navigateBackContainer;
    this.progressLine = progressLine;
    this.restartButton = restartButton;
    this.saveButton = saveButton;
    this.startFreeTrialButton = startFreeTrialButton;
    this.startScreenBeerStyleButton = startScreenBeerStyleButton;
    this.startView = startView;
    this.stopMeasurementButton = stopMeasurementButton;
  }

  /**
   * The only path that changes mViewModel once the binding exists.
   */
  public abstract void setViewModel(@Nullable MeasureAbvViewModel viewModel);

  @Nullable
  public MeasureAbvViewModel getViewModel() {
    // May return null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMeasureAbvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureAbvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_measure_abv into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentMeasureAbvBinding>inflateInternal(inflater, R.layout.fragment_measure_abv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasureAbvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureAbvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root stays detached until the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentMeasureAbvBinding>inflateInternal(inflater, R.layout.fragment_measure_abv, null, false, component);
  }

  @NonNull
  public static FragmentMeasureAbvBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureAbvBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this binding type for fragment_measure_abv.
    return (FragmentMeasureAbvBinding)bind(component, view, R.layout.fragment_measure_abv);
  }
}
