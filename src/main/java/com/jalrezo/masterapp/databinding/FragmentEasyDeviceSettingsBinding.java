/*
 * Declares the abstract binding for the fragment_easy_device_settings layout: it holds the named
 * views and included form-element bindings as final fields and keeps an EasyDeviceViewModel that a
 * subclass stores through setViewModel. Static inflate and bind factories name no subclass; they
 * pass the layout id to ViewDataBinding, which returns the matching concrete binding. The
 * deprecated overloads take an explicit component, and the others supply
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton;
import com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDeviceViewModel;

public abstract class FragmentEasyDeviceSettingsBinding extends ViewDataBinding {
    @NonNull
    public final LayoutFormStandardElementBinding adjustmentButton;
    @NonNull
    public final LayoutFormStandardElementBinding changeLedButton;
    @NonNull
    public final LayoutFormStandardElementBinding changeNameButton;
    @NonNull
    public final LayoutFormStandardElementBinding changeStandbyTimeButton;
    @NonNull
    public final TextView customViewCustomFormElementButtonFirstTv;
    @NonNull
    public final LayoutFormStandardElementBinding deviceInformationButton;
    @NonNull
    public final CustomFormElementButton disconnectButton;
    @NonNull
    public final LinearLayout forgetDeviceButton;
    @NonNull
    public final ImageView fragmentHomeNcEasydensIv;
    @NonNull
    public final CustomFormElementButton resetButton;
    @NonNull
    public final LayoutFormStandardElementBinding updateButton;
    /**
     * Protected so the subclass can assign it in setViewModel; getViewModel returns whatever was
     * last stored, null before that.
     */
    @Bindable
    protected EasyDeviceViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding to size its set of observed fields; every view
     * argument is stored as passed.
     */
    protected FragmentEasyDeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutFormStandardElementBinding adjustmentButton
        , LayoutFormStandardElementBinding changeLedButton
        , LayoutFormStandardElementBinding changeNameButton
        , LayoutFormStandardElementBinding changeStandbyTimeButton
        , TextView customViewCustomFormElementButtonFirstTv
        , LayoutFormStandardElementBinding deviceInformationButton
        , CustomFormElementButton disconnectButton
        , LinearLayout forgetDeviceButton
        , ImageView fragmentHomeNcEasydensIv
        , CustomFormElementButton resetButton
        , LayoutFormStandardElementBinding updateButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adjustmentButton = adjustmentButton;
        this.changeLedButton = changeLedButton;
        this.changeNameButton = changeNameButton;
        this.changeStandbyTimeButton = changeStandbyTimeButton;
        this.customViewCustomFormElementButtonFirstTv = customViewCustomFormElementButtonFirstTv;
        this.deviceInformationButton = deviceInformationButton;
        this.disconnectButton = disconnectButton;
        this.forgetDeviceButton = forgetDeviceButton;
        this.fragmentHomeNcEasydensIv = fragmentHomeNcEasydensIv;
        this.resetButton = resetButton;
        this.updateButton = updateButton;
    }

    /**
     * Left to the subclass, which decides how storing a model leads to a rebind.
     */
    public abstract void setViewModel(@Nullable EasyDeviceViewModel viewModel);

    @Nullable
    public EasyDeviceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; root may be null.
     */
    @NonNull
    public static FragmentEasyDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEasyDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEasyDeviceSettingsBinding>inflateInternal(inflater, R.layout.fragment_easy_device_settings, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentEasyDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEasyDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEasyDeviceSettingsBinding>inflateInternal(inflater, R.layout.fragment_easy_device_settings, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout; the cast in the overload below expects the
     * result to be this binding type.
     */
    public static FragmentEasyDeviceSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEasyDeviceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEasyDeviceSettingsBinding)bind(component, view, R.layout.fragment_easy_device_settings);
    }
}
