/*
 * Declares the typed handle for the alcohol-calculation layout: public final references to its
 * views, including the nested formSelection binding, and a bindable AlcoholCalculationViewModel.
 * Instances come from the static inflate and bind methods, which resolve
 * R.layout.fragment_alcohol_calculation through ViewDataBinding. The concrete subclass they return
 * supplies setViewModel.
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
import com.jalrezo.masterapp.custom_views.text_views.KeyboardEditText;
import com.jalrezo.masterapp.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel;

public abstract class FragmentAlcoholCalculationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutFormSelectionBinding formSelection;

  @NonNull
  public final LinearLayout fragmentAlcoholCalculationDescriptionLinearLayout;

  @NonNull
  public final TextView fragmentAlcoholCustomParameterDescription;

  @NonNull
  public final TextView fragmentAlcoholCustomParameterHeader;

  @NonNull
  public final LinearLayout fragmentAlcoholCustomParameterLayout;

  @NonNull
  public final LinearLayout fragmentAlcoholCustomParameterLayoutContainer;

  @NonNull
  public final TextView fragmentAlcoholCustomParameterResetButton;

  @NonNull
  public final TextView fragmentAlcoholCustomParameterText;

  @NonNull
  public final KeyboardEditText fragmentAlcoholCustomParameterValue;

  @NonNull
  public final TextView learnMoreButton;

  /**
   * This stays null until setViewModel stores a model, and getViewModel returns whatever is held
   * here.
   */
  @Bindable
  protected AlcoholCalculationViewModel mViewModel;

  /**
   * The views are stored exactly as passed, and _localFieldCount goes to ViewDataBinding to size
   * its observer slots.
   */
  protected FragmentAlcoholCalculationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutFormSelectionBinding formSelection, LinearLayout fragmentAlcoholCalculationDescriptionLinearLayout,
      TextView fragmentAlcoholCustomParameterDescription, TextView fragmentAlcoholCustomParameterHeader,
      LinearLayout fragmentAlcoholCustomParameterLayout,
      LinearLayout fragmentAlcoholCustomParameterLayoutContainer,
      TextView fragmentAlcoholCustomParameterResetButton, TextView fragmentAlcoholCustomParameterText,
      KeyboardEditText fragmentAlcoholCustomParameterValue, TextView learnMoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formSelection = formSelection;
    this.fragmentAlcoholCalculationDescriptionLinearLayout = fragmentAlcoholCalculationDescriptionLinearLayout;
    this.fragmentAlcoholCustomParameterDescription = fragmentAlcoholCustomParameterDescription;
    this.fragmentAlcoholCustomParameterHeader = fragmentAlcoholCustomParameterHeader;
    this.fragmentAlcoholCustomParameterLayout = fragmentAlcoholCustomParameterLayout;
    this.fragmentAlcoholCustomParameterLayoutContainer = fragmentAlcoholCustomParameterLayoutContainer;
    this.fragmentAlcoholCustomParameterResetButton = fragmentAlcoholCustomParameterResetButton;
    this.fragmentAlcoholCustomParameterText = fragmentAlcoholCustomParameterText;
    this.fragmentAlcoholCustomParameterValue = fragmentAlcoholCustomParameterValue;
    this.learnMoreButton = learnMoreButton;
  }

  public abstract void setViewModel(@Nullable AlcoholCalculationViewModel viewModel);

  @Nullable
  public AlcoholCalculationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the inflated view is added
   * to root.
   */
  @NonNull
  public static FragmentAlcoholCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlcoholCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id.
    return ViewDataBinding.<FragmentAlcoholCalculationBinding>inflateInternal(inflater, R.layout.fragment_alcohol_calculation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlcoholCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlcoholCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlcoholCalculationBinding>inflateInternal(inflater, R.layout.fragment_alcohol_calculation, null, false, component);
  }

  @NonNull
  public static FragmentAlcoholCalculationBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlcoholCalculationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from fragment_alcohol_calculation, since that layout id is what
    // the lookup is keyed on.
    return (FragmentAlcoholCalculationBinding)bind(component, view, R.layout.fragment_alcohol_calculation);
  }
}
