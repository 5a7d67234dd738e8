/*
 * Declares the views and the bindable view model of the unit configurator layout, along with the
 * static entry points that create a binding for it. The inflate overloads and bind all resolve to
 * R.layout.layout_unit_configurator, through ViewDataBinding.inflateInternal or the base bind. The
 * forms without a component argument pass DataBindingUtil.getDefaultComponent().
 * LayoutUnitConfiguratorBindingImpl supplies setViewModel and the logic that pushes view-model
 * values into these views.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel;

public abstract class LayoutUnitConfiguratorBinding extends ViewDataBinding {
  @NonNull
  public final TextView configurableUnitTitle;

  @NonNull
  public final TextView customParameterDescription;

  @NonNull
  public final EditText customParameterInputValue;

  @NonNull
  public final TextView customParameterTitle;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final TextView learnMoreButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView saveButton;

  @Bindable
  protected MeasurementUnitViewModel mViewModel;

  protected LayoutUnitConfiguratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView configurableUnitTitle, TextView customParameterDescription,
      EditText customParameterInputValue, TextView customParameterTitle, View dragHandle,
      TextView learnMoreButton, TextView resetButton, TextView saveButton) {
    // _localFieldCount sets how many observable slots the binding can register; the subclass
    // passes 1, for its view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.configurableUnitTitle = configurableUnitTitle;
    this.customParameterDescription = customParameterDescription;
    this.customParameterInputValue = customParameterInputValue;
    this.customParameterTitle = customParameterTitle;
    this.dragHandle = dragHandle;
    this.learnMoreButton = learnMoreButton;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable MeasurementUnitViewModel viewModel);

  @Nullable
  public MeasurementUnitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutUnitConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnitConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnitConfiguratorBinding>inflateInternal(inflater, R.layout.layout_unit_configurator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnitConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnitConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. No parent layout params are applied, and the
    // caller must add the root view itself.
    return ViewDataBinding.<LayoutUnitConfiguratorBinding>inflateInternal(inflater, R.layout.layout_unit_configurator, null, false, component);
  }

  public static LayoutUnitConfiguratorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnitConfiguratorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view under the layout_unit_configurator id; the cast assumes view
    // came from that layout.
    return (LayoutUnitConfiguratorBinding)bind(component, view, R.layout.layout_unit_configurator);
  }
}
