/*
 * Declares the views and bindable inputs of the item_view_select_project_data layout: six views
 * and five inputs, which are a measure unit, a value, a temperature, a temperature unit and a
 * date-time text. Subclasses supply the setters. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with this layout's id, using either DataBindingUtil's
 * default component or a given one.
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
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit;

public abstract class ItemViewSelectProjectDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectBatchDataItemViewDate;

  @NonNull
  public final TextView selectBatchDataItemViewTempTv;

  @NonNull
  public final TextView selectBatchDataItemViewTempUnitTv;

  @NonNull
  public final TextView selectBatchDataItemViewUnitTv;

  @NonNull
  public final TextView selectBatchDataItemViewValue;

  @NonNull
  public final LinearLayout valueContainer;

  @Bindable
  protected BaseMeasureUnit mMeasureUnit;

  @Bindable
  protected String mValue;

  @Bindable
  protected String mTemperature;

  @Bindable
  protected String mTemperatureUnit;

  @Bindable
  protected String mDateTime;

  /**
   * Receives the views already located by the subclass. _localFieldCount is the number of
   * observable fields the subclass may watch.
   */
  protected ItemViewSelectProjectDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectBatchDataItemViewDate, TextView selectBatchDataItemViewTempTv,
      TextView selectBatchDataItemViewTempUnitTv, TextView selectBatchDataItemViewUnitTv,
      TextView selectBatchDataItemViewValue, LinearLayout valueContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBatchDataItemViewDate = selectBatchDataItemViewDate;
    this.selectBatchDataItemViewTempTv = selectBatchDataItemViewTempTv;
    this.selectBatchDataItemViewTempUnitTv = selectBatchDataItemViewTempUnitTv;
    this.selectBatchDataItemViewUnitTv = selectBatchDataItemViewUnitTv;
    this.selectBatchDataItemViewValue = selectBatchDataItemViewValue;
    this.valueContainer = valueContainer;
  }

  /**
   * An implementation stores the unit, marks it dirty and schedules a rebind; the other abstract
   * setters follow the same pattern.
   */
  public abstract void setMeasureUnit(@Nullable BaseMeasureUnit measureUnit);

  @Nullable
  public BaseMeasureUnit getMeasureUnit() {
    return mMeasureUnit;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setTemperature(@Nullable String temperature);

  @Nullable
  public String getTemperature() {
    return mTemperature;
  }

  public abstract void setTemperatureUnit(@Nullable String temperatureUnit);

  @Nullable
  public String getTemperatureUnit() {
    return mTemperatureUnit;
  }

  public abstract void setDateTime(@Nullable String dateTime);

  @Nullable
  public String getDateTime() {
    return mDateTime;
  }

  /**
   * Uses DataBindingUtil's default component, so binding adapters set through setDefaultComponent
   * take effect.
   */
  @NonNull
  public static ItemViewSelectProjectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the variant above, but with the component given explicitly.
   */
  @NonNull
  @Deprecated
  public static ItemViewSelectProjectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewSelectProjectDataBinding>inflateInternal(inflater, R.layout.item_view_select_project_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ItemViewSelectProjectDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewSelectProjectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewSelectProjectDataBinding>inflateInternal(inflater, R.layout.item_view_select_project_data, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ItemViewSelectProjectDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewSelectProjectDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the binding found for the view is of another type.
    return (ItemViewSelectProjectDataBinding)bind(component, view, R.layout.item_view_select_project_data);
  }
}
