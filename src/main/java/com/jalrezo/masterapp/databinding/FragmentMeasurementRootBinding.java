/*
 * Declares the parts of the measurement-root layout, a TabLayout and a ViewPager2, along with the
 * view-model slot and the static entry points that inflate or bind that layout. Every inflate and
 * bind overload resolves to the same layout resource. The overloads without a component fill in
 * DataBindingUtil's default component. The concrete subclass fills the view model through
 * setViewModel.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.measurement.viewmodels.MeasurementRootViewModel;

public abstract class FragmentMeasurementRootBinding extends ViewDataBinding {

    protected FragmentMeasurementRootBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout,
        androidx.viewpager2.widget.ViewPager2 viewPager) {
        // The subclass supplies the local field count, which sizes the observer slots the base
        // class keeps.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @Bindable
    protected MeasurementRootViewModel mViewModel;

    public abstract void setViewModel(@Nullable MeasurementRootViewModel viewModel);

    /** The layout's isEnabled: whether the pager follows swipes. */
    public void setIsEnabled(boolean isEnabled) {
        // With input disabled the pager ignores swipes, but code can still change pages through
        // setCurrentItem.
        viewPager.setUserInputEnabled(isEnabled);
    }

    @Nullable
    public MeasurementRootViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMeasurementRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload, passing the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeasurementRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentMeasurementRootBinding>inflateInternal(inflater, com.jalrezo.masterapp.R.layout.fragment_measurement_root, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMeasurementRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeasurementRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned tree is detached and gets no layout parameters from
        // a container.
        return ViewDataBinding.<FragmentMeasurementRootBinding>inflateInternal(inflater, com.jalrezo.masterapp.R.layout.fragment_measurement_root, null, false, component);
    }
    @NonNull
    public static FragmentMeasurementRootBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMeasurementRootBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_measurement_root, the
        // layout id passed to bind.
        return (FragmentMeasurementRootBinding)bind(component, view, com.jalrezo.masterapp.R.layout.fragment_measurement_root);
    }
}
