/*
 * Gives typed access to three child views and holds five bindable variables for the
 * measurement-value layout: unit, value and title strings, a nullable high-resolution flag, and an
 * int secondary text color. The getters return the protected fields directly. The setters are
 * abstract, so a subclass decides how storing a value schedules a view update. The static inflate
 * and bind methods create an instance: each one inflates or binds
 * R.layout.layout_form_measurement_value and returns the result typed as this class. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jalrezo.masterapp.R;

@SuppressWarnings("unchecked")
public abstract class LayoutFormMeasurementValueBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView customViewCustomFormElementStandardFirstText;
    @NonNull
    public final android.widget.TextView customViewCustomFormElementStandardSecondText;
    @NonNull
    public final android.widget.LinearLayout valueContainer;
    /**
     * The variable fields are protected so that a subclass can write them in its setters. All of
     * them are nullable references except mSecondaryTextColor, which is an int and starts at 0.
     */
    @Bindable
    protected java.lang.String mUnit;
    @Bindable
    protected java.lang.String mValue;
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected java.lang.Boolean mIsHighResolution;
    @Bindable
    protected int mSecondaryTextColor;
    /**
     * _localFieldCount is handed straight to ViewDataBinding. The three views are kept in public
     * final fields, so callers reach them without a lookup.
     */
    protected LayoutFormMeasurementValueBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.TextView customViewCustomFormElementStandardFirstText
        , android.widget.TextView customViewCustomFormElementStandardSecondText
        , android.widget.LinearLayout valueContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customViewCustomFormElementStandardFirstText = customViewCustomFormElementStandardFirstText;
        this.customViewCustomFormElementStandardSecondText = customViewCustomFormElementStandardSecondText;
        this.valueContainer = valueContainer;
    }
    public abstract void setUnit(@Nullable java.lang.String Unit);
    @Nullable
    public java.lang.String getUnit() {
        return mUnit;
    }
    public abstract void setValue(@Nullable java.lang.String Value);
    @Nullable
    public java.lang.String getValue() {
        return mValue;
    }
    public abstract void setTitle(@Nullable java.lang.String Title);
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    public abstract void setIsHighResolution(@Nullable java.lang.Boolean IsHighResolution);
    @Nullable
    public java.lang.Boolean getIsHighResolution() {
        return mIsHighResolution;
    }
    public abstract void setSecondaryTextColor(int SecondaryTextColor);
    public int getSecondaryTextColor() {
        return mSecondaryTextColor;
    }
    @NonNull
    public static LayoutFormMeasurementValueBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormMeasurementValueBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The component is passed through unchanged as a plain Object, together with the layout
        // id, to the library's inflateInternal.
        return androidx.databinding.ViewDataBinding.<LayoutFormMeasurementValueBinding>inflateInternal(inflater, R.layout.layout_form_measurement_value, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFormMeasurementValueBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormMeasurementValueBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Equivalent to inflating with a null root and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<LayoutFormMeasurementValueBinding>inflateInternal(inflater, R.layout.layout_form_measurement_value, null, false, component);
    }
    @NonNull
    public static LayoutFormMeasurementValueBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutFormMeasurementValueBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast throws ClassCastException if the library returns a binding of another type.
        return (LayoutFormMeasurementValueBinding)bind(component, view, R.layout.layout_form_measurement_value);
    }
}
