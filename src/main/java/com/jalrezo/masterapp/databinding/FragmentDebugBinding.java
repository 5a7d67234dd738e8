/*
 * Declares the binding for the debug-menu layout. Public fields expose its views and three
 * included form-element bindings, a bindable field holds the DebugViewModel, and static inflate
 * and bind methods create an instance tied to R.layout.fragment_debug. setViewModel is abstract,
 * so storing the view model and scheduling view updates happen in a subclass.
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

import com.jalrezo.masterapp.R;

public abstract class FragmentDebugBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText customViewCustomFormElementButtonFirstTv;
    @NonNull
    public final android.widget.TextView fragmentDebugBatteryReset;
    @NonNull
    public final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch fragmentDebugCalculationsSwitch;
    @NonNull
    public final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch fragmentDebugDetailedMeasurementSwitch;
    @NonNull
    public final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch fragmentDebugPremiumSwitch;
    /**
     * logs, triggerError and triggerWarning are bindings of included layouts, not views, so their
     * inner views are reached through these objects.
     */
    @NonNull
    public final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding logs;
    @NonNull
    public final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding triggerError;
    @NonNull
    public final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding triggerWarning;
    @Bindable
    protected com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel mViewModel;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observed local fields;
     * every view and included binding is stored unchanged.
     */
    protected FragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText customViewCustomFormElementButtonFirstTv
        , android.widget.TextView fragmentDebugBatteryReset
        , com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch fragmentDebugCalculationsSwitch
        , com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch fragmentDebugDetailedMeasurementSwitch
        , com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitch fragmentDebugPremiumSwitch
        , com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding logs
        , com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding triggerError
        , com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding triggerWarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customViewCustomFormElementButtonFirstTv = customViewCustomFormElementButtonFirstTv;
        this.fragmentDebugBatteryReset = fragmentDebugBatteryReset;
        this.fragmentDebugCalculationsSwitch = fragmentDebugCalculationsSwitch;
        this.fragmentDebugDetailedMeasurementSwitch = fragmentDebugDetailedMeasurementSwitch;
        this.fragmentDebugPremiumSwitch = fragmentDebugPremiumSwitch;
        this.logs = logs;
        this.triggerError = triggerError;
        this.triggerWarning = triggerWarning;
    }
    /**
     * Implementations decide how the view model is stored and when views rebind.
     */
    public abstract void setViewModel(@Nullable com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel viewModel);
    @Nullable
    public com.jalrezo.masterapp.debug_menu.viewmodels.DebugViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the default component from DataBindingUtil; root and attachToRoot keep their
     * LayoutInflater meanings.
     */
    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_debug through ViewDataBinding and casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDebugBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debug, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root is not attached and gets no parent layout params.
     */
    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDebugBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debug, null, false, component);
    }
    /**
     * Binds an already inflated view tree using the default component.
     */
    public static FragmentDebugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDebugBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view against the fragment_debug layout id before casting.
        return (FragmentDebugBinding)bind(component, view, R.layout.fragment_debug);
    }
}
