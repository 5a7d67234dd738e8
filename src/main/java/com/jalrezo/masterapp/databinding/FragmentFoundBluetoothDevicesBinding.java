/*
 * Declares the view fields and factory methods for the found-devices screen's binding. A subclass
 * constructor supplies the top bar layout, the connect text, the back button, the title, the
 * device RecyclerView and the binding of an included top-bar shadow layout. The view model sits in
 * mViewModel behind an abstract setter. The overloads without a component supply DataBindingUtil's
 * default component, and all of them reach inflateInternal or bind with the
 * fragment_found_bluetooth_devices layout, returning an instance typed as this class.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesViewModel;

public abstract class FragmentFoundBluetoothDevicesBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout fragmentAddProjectTopNavBar;

    @NonNull
    public final TextView fragmentFoundBluetoothDevicesConnect;

    /**
     * Holds a nested binding object rather than a View because the layout includes another layout;
     * that layout's views are reached through this binding.
     */
    @NonNull
    public final CustomViewTopNavigationBarShadowBinding fragmentFoundBluetoothDevicesContainerTopNavigationBarShadow;

    @NonNull
    public final ImageButton layoutTopNavigationBackButtonIv;

    @NonNull
    public final TextView layoutTopNavigationTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected FoundBluetoothDevicesViewModel mViewModel;

    /**
     * The local field count sizes the base class's table of observed slots; each view argument is
     * stored unchanged in its final field.
     */
    protected FragmentFoundBluetoothDevicesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout fragmentAddProjectTopNavBar,
        TextView fragmentFoundBluetoothDevicesConnect,
        CustomViewTopNavigationBarShadowBinding fragmentFoundBluetoothDevicesContainerTopNavigationBarShadow,
        ImageButton layoutTopNavigationBackButtonIv, TextView layoutTopNavigationTitle,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentAddProjectTopNavBar = fragmentAddProjectTopNavBar;
        this.fragmentFoundBluetoothDevicesConnect = fragmentFoundBluetoothDevicesConnect;
        this.fragmentFoundBluetoothDevicesContainerTopNavigationBarShadow = fragmentFoundBluetoothDevicesContainerTopNavigationBarShadow;
        this.layoutTopNavigationBackButtonIv = layoutTopNavigationBackButtonIv;
        this.layoutTopNavigationTitle = layoutTopNavigationTitle;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable FoundBluetoothDevicesViewModel viewModel);

    @Nullable
    public FoundBluetoothDevicesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFoundBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent ViewGroup, the caller decides through attachToRoot whether the inflated
        // root is added to it; the parent still supplies the layout params either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFoundBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_found_bluetooth_devices, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFoundBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFoundBluetoothDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentFoundBluetoothDevicesBinding>inflateInternal(inflater, R.layout.fragment_found_bluetooth_devices, null, false, component);
    }

    public static FragmentFoundBluetoothDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFoundBluetoothDevicesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating one, using the layout id to
        // pick the binding for it; the result is cast to this class.
        return (FragmentFoundBluetoothDevicesBinding)bind(component, view, R.layout.fragment_found_bluetooth_devices);
    }
}
