/*
 * Base binding for one row of the result list. It exposes the row's title and value TextViews and
 * five bindable inputs: title, value, unit, temperature and a higher-resolution flag. The setters
 * for these inputs are abstract, and the getters return the stored fields. The static inflate and
 * bind methods mirror the parent result binding but use layout_measure_abv_measure_result_item.
 * The overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public abstract class LayoutMeasureAbvMeasureResultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Each bindable field below is written only by its subclass setter and is read back unchanged by
   * its getter, so it is null until that setter runs.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mValue;

  @Bindable
  protected String mValueUnit;

  @Bindable
  protected String mTemperature;

  /**
   * A boxed Boolean, so null is possible; the implementation unboxes it with safeUnbox, which
   * turns null into false before formatting the value text.
   */
  @Bindable
  protected Boolean mHigherResolutionActive;

  /**
   * Only the title and value TextViews come through here; the unit and temperature TextViews are
   * held privately by the subclass.
   */
  protected LayoutMeasureAbvMeasureResultItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  /**
   * Abstract so the subclass can mark the title dirty and schedule a rebind in addition to storing
   * it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setValueUnit(@Nullable String valueUnit);

  @Nullable
  public String getValueUnit() {
    return mValueUnit;
  }

  public abstract void setTemperature(@Nullable String temperature);

  @Nullable
  public String getTemperature() {
    return mTemperature;
  }

  public abstract void setHigherResolutionActive(@Nullable Boolean higherResolutionActive);

  @Nullable
  public Boolean getHigherResolutionActive() {
    return mHigherResolutionActive;
  }

  @NonNull
  public static LayoutMeasureAbvMeasureResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvMeasureResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMeasureAbvMeasureResultItemBinding>inflateInternal(inflater, R.layout.layout_measure_abv_measure_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMeasureAbvMeasureResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvMeasureResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMeasureAbvMeasureResultItemBinding>inflateInternal(inflater, R.layout.layout_measure_abv_measure_result_item, null, false, component);
  }

  public static LayoutMeasureAbvMeasureResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeasureAbvMeasureResultItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMeasureAbvMeasureResultItemBinding)bind(component, view, R.layout.layout_measure_abv_measure_result_item);
  }
}
