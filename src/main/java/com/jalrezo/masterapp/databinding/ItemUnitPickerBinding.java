/*
 * Abstract binding for a unit-picker row. It holds the row's container and its text view, plus
 * three nullable variables: a measure type, a click listener and the main view model. A subclass
 * must implement the three setters to store these variables and use them. The constructor hands
 * the binding component, root and observed-field count to ViewDataBinding, then keeps the two
 * views it is given.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.MainActivityViewModel;
import com.jalrezo.masterapp.enums.MeasureType;

/**
 * View holder for item_unit_picker, written from ItemUnitPickerBindingImpl: the entry's container
 * and text, and the variables measureType, onClick and viewModel.
 */
public abstract class ItemUnitPickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTopNavigationDeviceSelectorItemContainer;

  @NonNull
  public final TextView layoutTopNavigationDeviceSelectorItemTv;

  @Nullable
  protected MeasureType mMeasureType;

  @Nullable
  protected View.OnClickListener mOnClick;

  @Nullable
  protected MainActivityViewModel mViewModel;

  /**
   * The caller supplies both views already found in the inflated root. localFieldCount goes
   * unchanged to ViewDataBinding, which sizes its per-slot observer tracking from it.
   */
  protected ItemUnitPickerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout container, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.layoutTopNavigationDeviceSelectorItemContainer = container;
    this.layoutTopNavigationDeviceSelectorItemTv = textView;
  }

  /**
   * The three setters only declare the contract. Storing each value in its protected field and
   * scheduling a rebind is left to the subclass.
   */
  public abstract void setMeasureType(@Nullable MeasureType measureType);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);
}
