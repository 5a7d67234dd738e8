/*
 * Declares the public parts of the measurement-unit layout. These are two bindings of the same
 * units-container layout, one for density and one for refractive index, a TabLayout, and the
 * MeasurementUnitViewModel slot. The static inflate and bind overloads all resolve to
 * fragment_measurement_unit; those without a component use DataBindingUtil's default. A concrete
 * subclass fills the view model through setViewModel and drives the child bindings.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel;

public abstract class FragmentMeasurementUnitBinding extends ViewDataBinding {

    protected FragmentMeasurementUnitBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.jalrezo.masterapp.databinding.LayoutMeasurementUnitUnitsContainerBinding densityUnits,
        com.jalrezo.masterapp.databinding.LayoutMeasurementUnitUnitsContainerBinding refractiveIndexUnits,
        com.google.android.material.tabs.TabLayout tabLayout) {
        // Passing the count up lets the base class size its per-field observer slots before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.densityUnits = densityUnits;
        this.refractiveIndexUnits = refractiveIndexUnits;
        this.tabLayout = tabLayout;
    }
    @NonNull
    public final com.jalrezo.masterapp.databinding.LayoutMeasurementUnitUnitsContainerBinding densityUnits;
    @NonNull
    public final com.jalrezo.masterapp.databinding.LayoutMeasurementUnitUnitsContainerBinding refractiveIndexUnits;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @Bindable
    protected MeasurementUnitViewModel mViewModel;

    public abstract void setViewModel(@Nullable MeasurementUnitViewModel viewModel);

    @Nullable
    public MeasurementUnitViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the tree comes back detached, and root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentMeasurementUnitBinding>inflateInternal(inflater, com.jalrezo.masterapp.R.layout.fragment_measurement_unit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without any parent, so no container layout parameters are applied.
        return ViewDataBinding.<FragmentMeasurementUnitBinding>inflateInternal(inflater, com.jalrezo.masterapp.R.layout.fragment_measurement_unit, null, false, component);
    }
    @NonNull
    public static FragmentMeasurementUnitBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeasurementUnitBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_measurement_unit.
        return (FragmentMeasurementUnitBinding)bind(component, view, com.jalrezo.masterapp.R.layout.fragment_measurement_unit);
    }
}
