/*
 * Binds a MeasurementViewModel to layout_device_in_bl_mode_view by formatting the connected
 * device's name into the home_problems_update string and setting it on the TextView in slot 1. A
 * two-bit mask drives rebinding. Bit 0 is set when the view model is replaced or notifies with
 * BR._all, and bit 1 is set by invalidateAll. executeBindings takes and clears the mask and
 * rebuilds the text if either bit is set.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;

public class LayoutDeviceInBlModeViewBindingImpl extends LayoutDeviceInBlModeViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; updateButton has an id but no expressions and takes slot
        // 2, after the root in slot 0 and the message text in slot 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.updateButton, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutDeviceInBlModeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the message TextView and updateButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceInBlModeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, observes the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The tags are cleared after mapBindings has used them to find the views.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-refresh flag; the assignment replaces the all-ones
                // initial mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only variable id 88, the same id passed to notifyPropertyChanged in
        // setViewModel; other ids return false.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel ViewModel) {
        // Moves observer slot 0 to the new view model before marking bit 0 dirty and requesting a
        // rebind.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel ViewModel, int fieldId) {
        // Only BR._all marks the view model dirty; property-specific notifications return false
        // and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel viewModel = mViewModel;
        java.lang.String androidStringsConnectedDeviceDeviceNameViewModelBleDeviceGetDeviceNameAndroidContentContextGetContext = null;
        java.lang.String androidStringsHomeProblemsUpdateAndroidStringsConnectedDeviceDeviceNameViewModelBleDeviceGetDeviceNameAndroidContentContextGetContext = null;
        com.jalrezo.masterapp.bluetooth.models.BLEDevice viewModelBleDevice = null;

        // Either bit (0x3) rebuilds the text. bleDevice itself is not observed, so a new device
        // only shows after the view model notifies with BR._all, is set again, or invalidateAll
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no view model or no device, the name stays null and is still passed to
            // getString as the format argument.
            if (viewModel != null) {
                // read viewModel.bleDevice
                viewModelBleDevice = viewModel.getBleDevice();
            }


            if (viewModelBleDevice != null) {
                // read viewModel.bleDevice.getDeviceName(getRoot().getContext())
                androidStringsConnectedDeviceDeviceNameViewModelBleDeviceGetDeviceNameAndroidContentContextGetContext = viewModelBleDevice.getDeviceName(getRoot().getContext());
            }


                // read @string/home_problems_update with the device name
                androidStringsHomeProblemsUpdateAndroidStringsConnectedDeviceDeviceNameViewModelBleDeviceGetDeviceNameAndroidContentContextGetContext = mboundView1.getResources().getString(R.string.home_problems_update, androidStringsConnectedDeviceDeviceNameViewModelBleDeviceGetDeviceNameAndroidContentContextGetContext);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringsHomeProblemsUpdateAndroidStringsConnectedDeviceDeviceNameViewModelBleDeviceGetDeviceNameAndroidContentContextGetContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
