/*
 * Gives typed access to the measurement screen's views and its MeasurementViewModel. The static
 * inflate overloads build the hierarchy from R.layout.fragment_measurement. The bind overloads
 * wrap a hierarchy that is already inflated. Each goes through ViewDataBinding, with the default
 * binding component unless a caller passes one. The constructor only stores views and nested
 * bindings that the caller has already resolved, and a concrete subclass supplies setViewModel,
 * which feeds the mViewModel field that getViewModel reads.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel;

/**
 * Abstract because how the view model is applied to the views is left to a subclass; this class
 * holds only the view references and the factory methods.
 */
public abstract class FragmentMeasurementBinding extends ViewDataBinding {
    /**
     * Included sub-layouts are exposed as their own binding objects, so their inner views are
     * reached through those objects rather than through fields here.
     */
    @NonNull
    public final LayoutDeviceInBlModeViewBinding fragmentMeasurementDeviceInBlMode;

    @NonNull
    public final LayoutMeasurementInitialHomeViewBinding fragmentMeasurementInitialHomeView;

    @NonNull
    public final ImageView fragmentMeasurementMoreButton;

    @NonNull
    public final LayoutMeasurementResultViewBinding fragmentMeasurementResultView;

    @NonNull
    public final CoordinatorLayout fragmentMeasurementRootViewGroup;

    @NonNull
    public final LinearLayout fragmentMeasurementSaveSection;

    @NonNull
    public final LayoutMeasurementStartViewBinding fragmentMeasurementStartView;

    @NonNull
    public final LinearLayout fragmentMeasurementUnitPickerContainer;

    @NonNull
    public final TextView resetButton;

    @NonNull
    public final TextView restartButton;

    @NonNull
    public final TextView saveButton;

    @Bindable
    protected MeasurementViewModel mViewModel;

    protected FragmentMeasurementBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutDeviceInBlModeViewBinding fragmentMeasurementDeviceInBlMode,
        LayoutMeasurementInitialHomeViewBinding fragmentMeasurementInitialHomeView,
        ImageView fragmentMeasurementMoreButton,
        LayoutMeasurementResultViewBinding fragmentMeasurementResultView,
        CoordinatorLayout fragmentMeasurementRootViewGroup, LinearLayout fragmentMeasurementSaveSection,
        LayoutMeasurementStartViewBinding fragmentMeasurementStartView,
        LinearLayout fragmentMeasurementUnitPickerContainer, TextView resetButton,
        TextView restartButton, TextView saveButton) {
        // The superclass receives the binding component, the root view and the number of
        // observable local fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentMeasurementDeviceInBlMode = fragmentMeasurementDeviceInBlMode;
        this.fragmentMeasurementInitialHomeView = fragmentMeasurementInitialHomeView;
        this.fragmentMeasurementMoreButton = fragmentMeasurementMoreButton;
        this.fragmentMeasurementResultView = fragmentMeasurementResultView;
        this.fragmentMeasurementRootViewGroup = fragmentMeasurementRootViewGroup;
        this.fragmentMeasurementSaveSection = fragmentMeasurementSaveSection;
        this.fragmentMeasurementStartView = fragmentMeasurementStartView;
        this.fragmentMeasurementUnitPickerContainer = fragmentMeasurementUnitPickerContainer;
        this.resetButton = resetButton;
        this.restartButton = restartButton;
        this.saveButton = saveButton;
    }

    /**
     * A subclass decides how the model is stored and applied. getViewModel simply returns
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

    @Nullable
    public MeasurementViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload, so callers need not pick
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this screen's layout into root; when attachToRoot is true the new views are
        // added to root, and otherwise root only supplies layout parameters.
        return ViewDataBinding.<FragmentMeasurementBinding>inflateInternal(inflater, R.layout.fragment_measurement, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the views are neither attached nor given a parent's
        // layout parameters; the caller must add the root view itself.
        return ViewDataBinding.<FragmentMeasurementBinding>inflateInternal(inflater, R.layout.fragment_measurement, null, false, component);
    }

    /**
     * For a view already inflated from this layout, such as one a fragment received, instead of
     * inflating a new one.
     */
    public static FragmentMeasurementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns the base ViewDataBinding type; the
        // layout id tells it which binding to build for the view.
        return (FragmentMeasurementBinding)bind(component, view, R.layout.fragment_measurement);
    }
}
