/*
 * Declares the view fields and factory methods for the force-update screen's binding. A subclass
 * constructor hands in the image view and the update text view, and the view model sits in
 * mViewModel behind an abstract setter. The inflate overloads without a component fill in
 * DataBindingUtil's default component and end in inflateInternal with the
 * fragment_force_easy_device_update layout; bind does the same for a view that is already
 * inflated.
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
import com.jalrezo.masterapp.settings.device_settings.update.viewmodels.ForceEasyDeviceUpdateViewModel;

public abstract class FragmentForceEasyDeviceUpdateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView fragmentHomeNcEasydensIv;

    @NonNull
    public final TextView startUpdateButton;

    @Bindable
    protected ForceEasyDeviceUpdateViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected FragmentForceEasyDeviceUpdateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView fragmentHomeNcEasydensIv, TextView startUpdateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentHomeNcEasydensIv = fragmentHomeNcEasydensIv;
        this.startUpdateButton = startUpdateButton;
    }

    public abstract void setViewModel(@Nullable ForceEasyDeviceUpdateViewModel viewModel);

    @Nullable
    public ForceEasyDeviceUpdateViewModel getViewModel() {
        // Null until a subclass's setViewModel stores a value in mViewModel.
        return mViewModel;
    }

    @NonNull
    public static FragmentForceEasyDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForceEasyDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_force_easy_device_update, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentForceEasyDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForceEasyDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached anywhere and the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<FragmentForceEasyDeviceUpdateBinding>inflateInternal(inflater, R.layout.fragment_force_easy_device_update, null, false, component);
    }

    public static FragmentForceEasyDeviceUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentForceEasyDeviceUpdateBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentForceEasyDeviceUpdateBinding)bind(component, view, R.layout.fragment_force_easy_device_update);
    }
}
