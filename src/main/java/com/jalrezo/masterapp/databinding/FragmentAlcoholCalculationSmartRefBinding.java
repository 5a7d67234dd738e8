/*
 * Declares the typed binding for the smart-ref alcohol calculation layout. It exposes the
 * description container, the included form-selection binding and the learn-more button as final
 * fields, and holds the bindable view model. Every static inflate and bind overload ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_alcohol_calculation_smart_ref. The overloads
 * without a component pass DataBindingUtil's default component.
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
import com.jalrezo.masterapp.settings.calculations.smartref.viewmodels.AlcoholCalculationSmartRefViewModel;

public abstract class FragmentAlcoholCalculationSmartRefBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alcoholCalculationDescriptionLinearLayout;

  @NonNull
  public final LayoutFormSelectionBinding formSelection;

  @NonNull
  public final TextView learnMoreButton;

  /**
   * Assigned only by subclasses through setViewModel, so it stays null until that is called.
   */
  @Bindable
  protected AlcoholCalculationSmartRefViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots a subclass can register. The views arrive
   * already mapped from the inflated tree.
   */
  protected FragmentAlcoholCalculationSmartRefBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout alcoholCalculationDescriptionLinearLayout,
      LayoutFormSelectionBinding formSelection, TextView learnMoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholCalculationDescriptionLinearLayout = alcoholCalculationDescriptionLinearLayout;
    this.formSelection = formSelection;
    this.learnMoreButton = learnMoreButton;
  }

  /**
   * Each subclass decides whether assigning the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AlcoholCalculationSmartRefViewModel viewModel);

  @Nullable
  public AlcoholCalculationSmartRefViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and the view is attached to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentAlcoholCalculationSmartRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlcoholCalculationSmartRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlcoholCalculationSmartRefBinding>inflateInternal(inflater, R.layout.fragment_alcohol_calculation_smart_ref, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlcoholCalculationSmartRefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlcoholCalculationSmartRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentAlcoholCalculationSmartRefBinding>inflateInternal(inflater, R.layout.fragment_alcohol_calculation_smart_ref, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAlcoholCalculationSmartRefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlcoholCalculationSmartRefBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAlcoholCalculationSmartRefBinding)bind(component, view, R.layout.fragment_alcohol_calculation_smart_ref);
  }
}
