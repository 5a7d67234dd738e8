/*
 * Declares the bindable state and view references for the standard form element layout, while a
 * concrete subclass turns each value into view updates. Every setter is abstract and its getter
 * just returns the protected field, so the subclass must store into that field for the getter to
 * see the value. The static inflate and bind methods are the ways to get an instance, and all of
 * them are tied to the layout_form_standard_element resource.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public abstract class LayoutFormStandardElementBinding extends ViewDataBinding {
  /**
   * Binding of the included badge layout, public so its own variables can be set from outside.
   */
  @NonNull
  public final app.ui.binding.SingleTextBinding badgeLayout;
  @NonNull
  public final TextView customViewCustomFormElementStandardSecondText;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final ImageView fragmentSettingsMeasurementModeArrow;
  @Bindable
  protected String mFirstText;
  @Bindable
  protected String mSecondText;
  /**
   * A primitive int, so it starts at 0, which the subclass replaces with a default color.
   */
  @Bindable
  protected int mSecondTextColor;
  /**
   * Boxed Booleans may be null; the subclass unboxes null to false.
   */
  @Bindable
  protected Boolean mHideArrow;
  @Bindable
  protected Boolean mShowBadge;
  @Bindable
  protected Boolean mSecondTextAsHighRes;

  protected LayoutFormStandardElementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, app.ui.binding.SingleTextBinding badgeLayout,
      TextView customViewCustomFormElementStandardSecondText, TextView firstText,
      ImageView fragmentSettingsMeasurementModeArrow) {
    // _localFieldCount is the number of observables the subclass tracks; the subclass passes 1,
    // for the badge binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout = badgeLayout;
    this.customViewCustomFormElementStandardSecondText = customViewCustomFormElementStandardSecondText;
    this.firstText = firstText;
    this.fragmentSettingsMeasurementModeArrow = fragmentSettingsMeasurementModeArrow;
  }

  public abstract void setFirstText(@Nullable String firstText);

  @Nullable
  public String getFirstText() {
    return mFirstText;
  }

  public abstract void setSecondText(@Nullable String secondText);

  @Nullable
  public String getSecondText() {
    return mSecondText;
  }

  public abstract void setSecondTextColor(int secondTextColor);

  public int getSecondTextColor() {
    return mSecondTextColor;
  }

  public abstract void setHideArrow(@Nullable Boolean hideArrow);

  @Nullable
  public Boolean getHideArrow() {
    return mHideArrow;
  }

  public abstract void setShowBadge(@Nullable Boolean showBadge);

  @Nullable
  public Boolean getShowBadge() {
    return mShowBadge;
  }

  public abstract void setSecondTextAsHighRes(@Nullable Boolean secondTextAsHighRes);

  @Nullable
  public Boolean getSecondTextAsHighRes() {
    return mSecondTextAsHighRes;
  }

  @NonNull
  public static LayoutFormStandardElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormStandardElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<LayoutFormStandardElementBinding>inflateInternal(inflater, R.layout.layout_form_standard_element, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFormStandardElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormStandardElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root element's layout parameters are not applied and the view is
    // not attached anywhere.
    return ViewDataBinding.<LayoutFormStandardElementBinding>inflateInternal(inflater, R.layout.layout_form_standard_element, null, false, component);
  }

  public static LayoutFormStandardElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFormStandardElementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of this layout for the cast to hold.
    return (LayoutFormStandardElementBinding)bind(component, view, R.layout.layout_form_standard_element);
  }
}
