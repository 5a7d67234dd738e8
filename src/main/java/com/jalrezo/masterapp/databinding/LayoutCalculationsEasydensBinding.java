/*
 * Abstract binding for the EasyDens rows of the calculations screen. It holds two
 * CustomStandardElement rows, one for the alcohol formula and one for the temperature coefficient,
 * and the CalculationsViewModel variable. A subclass implements setViewModel. getViewModel returns
 * whatever that setter last stored, which is null before any call.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.custom_views.custom_section.CustomStandardElement;
import com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel;

/**
 * Binding for layout_calculations_easydens: the EasyDens rows of the calculations screen.
 */
public abstract class LayoutCalculationsEasydensBinding extends ViewDataBinding {
  @NonNull
  public final CustomStandardElement alcoholCalulationButton;

  @NonNull
  public final CustomStandardElement temperatureCoefficientButton;

  @Bindable
  protected CalculationsViewModel mViewModel;

  /**
   * The two rows arrive already mapped from the root. _localFieldCount tells ViewDataBinding how
   * many observable slots the subclass will register.
   */
  protected LayoutCalculationsEasydensBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomStandardElement alcoholCalulationButton,
      CustomStandardElement temperatureCoefficientButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholCalulationButton = alcoholCalulationButton;
    this.temperatureCoefficientButton = temperatureCoefficientButton;
  }

  public abstract void setViewModel(@Nullable CalculationsViewModel viewModel);

  @Nullable
  public CalculationsViewModel getViewModel() {
    return mViewModel;
  }
}
