/*
 * Defines the abstract binding for the layout_measure_unit_bubble layout, with two nullable string
 * variables for the first and second unit lines. Readers get them through plain getters, and the
 * setters are left abstract so the implementing class can mark them dirty and schedule a rebind.
 * The static inflate and bind methods delegate to ViewDataBinding using this layout's resource id
 * and cast the result to this type.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMeasureUnitBubbleBinding extends ViewDataBinding {
    /**
     * Holds the first-line text. It is written only by the implementing setter and may be null.
     */
    @Nullable

    @Bindable
    protected String mUnitFirstLine;
    @Nullable

    @Bindable
    protected String mUnitSecondLine;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected LayoutMeasureUnitBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public String getUnitFirstLine() {
        return this.mUnitFirstLine;
    }
    @Nullable
    public String getUnitSecondLine() {
        return this.mUnitSecondLine;
    }

    /**
     * These are abstract because storing the value alone would not refresh the views. The
     * implementation also flags the change and requests a rebind.
     */
    public abstract void setUnitSecondLine(@Nullable String ViewUnitSecondLine);
    public abstract void setUnitFirstLine(@Nullable String ViewUnitFirstLine);

    /**
     * Inflates with the default DataBindingComponent. With attachToRoot false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static LayoutMeasureUnitBubbleBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeasureUnitBubbleBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (LayoutMeasureUnitBubbleBinding)ViewDataBinding.inflateInternal(inflater, com.jalrezo.masterapp.R.layout.layout_measure_unit_bubble, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull

    public static LayoutMeasureUnitBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeasureUnitBubbleBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (LayoutMeasureUnitBubbleBinding)ViewDataBinding.<LayoutMeasureUnitBubbleBinding>inflateInternal(inflater, com.jalrezo.masterapp.R.layout.layout_measure_unit_bubble, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    @NonNull

    public static LayoutMeasureUnitBubbleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeasureUnitBubbleBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast depends on ViewDataBinding mapping this layout id to an implementation of this
        // type.
        return (LayoutMeasureUnitBubbleBinding)bind(component, view, com.jalrezo.masterapp.R.layout.layout_measure_unit_bubble);
    }
}
