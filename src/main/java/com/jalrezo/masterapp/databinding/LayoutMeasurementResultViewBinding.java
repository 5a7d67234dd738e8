/*
 * Defines the abstract binding for the layout_measurement_result_view layout. It exposes the
 * divider line, two value TextViews and two nested LayoutMeasureUnitBubbleBinding instances for
 * the unit bubbles. It holds a bindable MeasurementViewModel whose setter is left to the
 * implementing class, and its static inflate and bind methods delegate to ViewDataBinding with
 * this layout's id.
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
import com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel;

public abstract class LayoutMeasurementResultViewBinding extends ViewDataBinding {
    public final View line;
    /**
     * This is a child binding for an included bubble layout. Its unit texts are set through that
     * binding's own setUnitFirstLine and setUnitSecondLine, not through views held here.
     */
    @NonNull
    public final LayoutMeasureUnitBubbleBinding primaryUnit;
    @NonNull
    public final TextView primaryUnitValue;
    @NonNull
    public final LayoutMeasureUnitBubbleBinding secondaryUnit;
    @NonNull
    public final TextView secondaryUnitValue;

    /**
     * Written only by the implementing setViewModel and read back through getViewModel. It may be
     * null.
     */
    @Bindable
    protected MeasurementViewModel mViewModel;

    /**
     * The view references come already resolved from the implementing class and are stored as
     * final, so they stay fixed for the binding's lifetime.
     */
    protected LayoutMeasurementResultViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View line,
                                                 LayoutMeasureUnitBubbleBinding primaryUnit,
                                                 TextView primaryUnitValue,
                                                 LayoutMeasureUnitBubbleBinding secondaryUnit,
                                                 TextView secondaryUnitValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.primaryUnit = primaryUnit;
        this.primaryUnitValue = primaryUnitValue;
        this.secondaryUnit = secondaryUnit;
        this.secondaryUnitValue = secondaryUnitValue;
    }

    @Nullable
    public MeasurementViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract so the implementation can register the model for change callbacks and schedule a
     * rebind.
     */
    public abstract void setViewModel(@Nullable MeasurementViewModel ViewModel);

    /**
     * Inflates with the default component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static LayoutMeasurementResultViewBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeasurementResultViewBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (LayoutMeasurementResultViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_measurement_result_view, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root view.
     */
    @NonNull

    public static LayoutMeasurementResultViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeasurementResultViewBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (LayoutMeasurementResultViewBinding)ViewDataBinding.<LayoutMeasurementResultViewBinding>inflateInternal(inflater, R.layout.layout_measurement_result_view, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull

    public static LayoutMeasurementResultViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeasurementResultViewBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on ViewDataBinding mapping this layout id to an implementation of this
        // type.
        return (LayoutMeasurementResultViewBinding)bind(component, view, R.layout.layout_measurement_result_view);
    }
}
