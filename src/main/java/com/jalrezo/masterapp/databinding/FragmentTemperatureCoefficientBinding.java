/*
 * Gives the temperature coefficient screen typed access to its description, the custom parameter
 * row with its label and editable value, and the save and reset buttons, plus the view model
 * variable. The class is abstract and declares no inflate or bind factory, so it is obtained
 * through a subclass, which implements setViewModel.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.custom_views.text_views.KeyboardEditText;
import com.jalrezo.masterapp.settings.calculations.easydens.viewmodels.TemperatureCoefficientViewModel;

/**
 * Binding for fragment_temperature_coefficient (the base of the first commit's
 * FragmentTemperatureCoefficientBindingImpl, written from it): the description, the coefficient's field and the
 * save and reset buttons.
 */
public abstract class FragmentTemperatureCoefficientBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customParameterLayout;

  @NonNull
  public final TextView customParameterText;

  /**
   * The value field is a KeyboardEditText, so callers get that type's methods without a cast.
   */
  @NonNull
  public final KeyboardEditText customParameterValue;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView saveButton;

  @Bindable
  protected TemperatureCoefficientViewModel mViewModel;

  /**
   * Unlike the other bases here, the component is typed as DataBindingComponent; each view
   * argument goes to the field of the same name.
   */
  protected FragmentTemperatureCoefficientBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout customParameterLayout, TextView customParameterText,
      KeyboardEditText customParameterValue, TextView descriptionText, TextView resetButton, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customParameterLayout = customParameterLayout;
    this.customParameterText = customParameterText;
    this.customParameterValue = customParameterValue;
    this.descriptionText = descriptionText;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable TemperatureCoefficientViewModel viewModel);

  /**
   * Returns the model last stored by the subclass, or null before one has been set.
   */
  @Nullable
  public TemperatureCoefficientViewModel getViewModel() {
    return mViewModel;
  }
}
