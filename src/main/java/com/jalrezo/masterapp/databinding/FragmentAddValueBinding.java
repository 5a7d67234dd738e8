/*
 * Declares the view fields and factory methods for the add-value fragment layout, with the
 * view-model wiring left to a concrete subclass. The inflate overloads all end in
 * ViewDataBinding.inflateInternal for fragment_add_value, and the bind overloads attach to an
 * already inflated view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.text_views.TopNavigationButtonTextView;
import com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel;

public abstract class FragmentAddValueBinding extends ViewDataBinding {
  /**
   * Marked bindable so that observers of the binding can react when the view model is replaced; it
   * is written only through the subclass's setViewModel.
   */
  @Bindable
  protected AddValueViewModel mViewModel;

  public final CheckBox alcoholCorrectedCheckbox;

  public final ImageView closeButton;

  public final RelativeLayout dateTimeView;

  public final TopNavigationButtonTextView fragmentAddProjectCreateBtn;

  public final TextView fragmentAddValueDateChosen;

  public final TextView fragmentAddValueDateLabel;

  public final EditText fragmentAddValueTempEt;

  public final TextView fragmentAddValueTempUnitEt;

  public final TextView fragmentAddValueUnitTv;

  public final EditText fragmentAddValueValueEt;

  public final CheckBox wortCorrectedCheckbox;

  public final TextView wortCorrectedValue;

  /**
   * Each view arrives already located by the subclass, in the order of the parameter list, and is
   * stored once; _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FragmentAddValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox alcoholCorrectedCheckbox, ImageView closeButton, RelativeLayout dateTimeView,
      TopNavigationButtonTextView fragmentAddProjectCreateBtn, TextView fragmentAddValueDateChosen,
      TextView fragmentAddValueDateLabel, EditText fragmentAddValueTempEt,
      TextView fragmentAddValueTempUnitEt, TextView fragmentAddValueUnitTv,
      EditText fragmentAddValueValueEt, CheckBox wortCorrectedCheckbox,
      TextView wortCorrectedValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholCorrectedCheckbox = alcoholCorrectedCheckbox;
    this.closeButton = closeButton;
    this.dateTimeView = dateTimeView;
    this.fragmentAddProjectCreateBtn = fragmentAddProjectCreateBtn;
    this.fragmentAddValueDateChosen = fragmentAddValueDateChosen;
    this.fragmentAddValueDateLabel = fragmentAddValueDateLabel;
    this.fragmentAddValueTempEt = fragmentAddValueTempEt;
    this.fragmentAddValueTempUnitEt = fragmentAddValueTempUnitEt;
    this.fragmentAddValueUnitTv = fragmentAddValueUnitTv;
    this.fragmentAddValueValueEt = fragmentAddValueValueEt;
    this.wortCorrectedCheckbox = wortCorrectedCheckbox;
    this.wortCorrectedValue = wortCorrectedValue;
  }

  /**
   * The implementation is expected to store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(AddValueViewModel viewModel);

  public AddValueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the layout is inflated detached, leaving the caller
    // to add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_value, null, false, component);
  }

  public static FragmentAddValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_add_value.
    return (FragmentAddValueBinding)bind(component, view, R.layout.fragment_add_value);
  }
}
