/*
 * Abstract binding for the fragment_device_diagnosis_easy_dens layout: it holds four TextView
 * references and a bindable DeviceDiagnosisEasyDensViewModel, while a subclass supplies
 * setViewModel and the binding work. Every static inflate and bind factory resolves to
 * ViewDataBinding.inflateInternal or the base bind with that one layout id. The overloads without
 * a component pass DataBindingUtil's default component, and each result is cast to this type.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.device_settings.device_diagnosis.viewmodels.DeviceDiagnosisEasyDensViewModel;

public abstract class FragmentDeviceDiagnosisEasyDensBinding extends ViewDataBinding {

    public final TextView contactSupportButton;
    public final TextView finishButton;
    public final TextView startAdjustmentButton;
    public final TextView startDiagnosisButton;
    /**
     * Exposed as a bindable property and read through getViewModel; it stays null until a subclass
     * assigns it.
     */
    @Bindable
    protected DeviceDiagnosisEasyDensViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the four views
     * are supplied by the subclass.
     */
    protected FragmentDeviceDiagnosisEasyDensBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contactSupportButton, TextView finishButton, TextView startAdjustmentButton, TextView startDiagnosisButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactSupportButton = contactSupportButton;
        this.finishButton = finishButton;
        this.startAdjustmentButton = startAdjustmentButton;
        this.startDiagnosisButton = startDiagnosisButton;
    }

    /**
     * With attachToRoot true the inflated layout is added to root.
     */
    public static FragmentDeviceDiagnosisEasyDensBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceDiagnosisEasyDensBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((FragmentDeviceDiagnosisEasyDensBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_diagnosis_easy_dens, root, attachToRoot, component)));
    }

    /**
     * Inflates without a parent: root null and attachToRoot false.
     */
    public static FragmentDeviceDiagnosisEasyDensBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceDiagnosisEasyDensBinding inflate(LayoutInflater inflater, Object component) {
        return ((FragmentDeviceDiagnosisEasyDensBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_diagnosis_easy_dens, null, false, component)));
    }

    /**
     * Binds an already-inflated view of this layout instead of inflating a new one.
     */
    public static FragmentDeviceDiagnosisEasyDensBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceDiagnosisEasyDensBinding bind(View view, Object component) {
        return (FragmentDeviceDiagnosisEasyDensBinding) bind(component, view, R.layout.fragment_device_diagnosis_easy_dens);
    }

    public abstract void setViewModel(@Nullable DeviceDiagnosisEasyDensViewModel viewModel);

    @Nullable
    public DeviceDiagnosisEasyDensViewModel getViewModel() {
        return mViewModel;
    }
}
