/*
 * Drives the force-update screen from a ForceEasyDeviceUpdateViewModel. setViewModel and change
 * callbacks set bits in mDirtyFlags, and executeBindings reads the view model only for the set
 * bits and writes visibility, a device image and a formatted description into the views. The
 * downloadingFile ObservableBoolean switches between a progress bar and the update button, and the
 * view model's bleDevice supplies the image and the name placed into the description string. No
 * view writes back into the model.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;

public class FragmentForceEasyDeviceUpdateBindingImpl extends FragmentForceEasyDeviceUpdateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings fills the five slots from tagged
        // views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public FragmentForceEasyDeviceUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentForceEasyDeviceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for downloadingFile and 1 for the view model itself,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.fragmentHomeNcEasydensIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.startUpdateButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even without a view model; the all-ones
        // initial value of mDirtyFlags is replaced here by bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and is part of both masks tested in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only id 88 is known to this layout; any other id is reported back as not set.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.device_settings.update.viewmodels.ForceEasyDeviceUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.update.viewmodels.ForceEasyDeviceUpdateViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both masks, 0x7 and 0x6, so a new view model refreshes the
            // visibility pair as well as the device image and text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadingFile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.device_settings.update.viewmodels.ForceEasyDeviceUpdateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change of the downloadingFile object sets 0x1, which lies only in the 0x7 mask, so
     * toggling it redraws visibility without reading the device again.
     */
    private boolean onChangeViewModelDownloadingFile(androidx.databinding.ObservableBoolean ViewModelDownloadingFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.device_settings.update.viewmodels.ForceEasyDeviceUpdateViewModel ViewModel, int fieldId) {
        // Only a notice for all properties is handled; a notice naming one property returns false
        // and causes no rebind, so a new bleDevice shows only after the view model is set again or
        // notifies all its properties.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes that arrive during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String updateActivityVmBleDeviceGetDeviceNameGetRootContext = null;
        boolean viewModelDownloadingFileGet = false;
        com.jalrezo.masterapp.bluetooth.models.BLEDevice updateActivityVmBleDevice = null;
        com.jalrezo.masterapp.settings.device_settings.update.viewmodels.ForceEasyDeviceUpdateViewModel viewModel = mViewModel;
        int viewModelDownloadingFileGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelDownloadingFile = null;
        int viewModelDownloadingFileGetViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable updateActivityVmBleDeviceTypeImageGetRootContext = null;
        com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType updateActivityVmBleDeviceType = null;
        java.lang.String resources_stringNeed_to_update_description_screen = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.downloadingFile
                    viewModelDownloadingFile = viewModel.getDownloadingFile();
                }
                // Registered again each pass so slot 0 follows the ObservableBoolean that the
                // current view model returns; replacing the view model moves the subscription with
                // it.
                updateRegistration(0, viewModelDownloadingFile);


                // With no view model or no ObservableBoolean the flag stays false, so the button
                // is VISIBLE and the progress bar GONE; when true the two swap.
                if (viewModelDownloadingFile != null) {
                    // read viewModel.downloadingFile.get()
                    viewModelDownloadingFileGet = viewModelDownloadingFile.get();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDownloadingFileGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.downloadingFile.get() ? View.GONE : View.VISIBLE
                viewModelDownloadingFileGetViewGONEViewVISIBLE = ((viewModelDownloadingFileGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.downloadingFile.get() ? View.VISIBLE : View.GONE
                viewModelDownloadingFileGetViewVISIBLEViewGONE = ((viewModelDownloadingFileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bleDevice
                        updateActivityVmBleDevice = viewModel.getBleDevice();
                    }


                    // A null bleDevice leaves the name and type null, which gives a null image and
                    // passes null as the format argument of need_to_update_description_screen.
                    if (updateActivityVmBleDevice != null) {
                        // read viewModel.bleDevice.getDeviceName(getRoot().getContext())
                        updateActivityVmBleDeviceGetDeviceNameGetRootContext = updateActivityVmBleDevice.getDeviceName(getRoot().getContext());
                        // read viewModel.bleDevice.getType()
                        updateActivityVmBleDeviceType = updateActivityVmBleDevice.getType();
                    }


                    // read viewModel.bleDevice.type.image(getRoot().getContext())
                    updateActivityVmBleDeviceTypeImageGetRootContext = updateActivityVmBleDeviceType != null ? updateActivityVmBleDeviceType.image(getRoot().getContext()) : null;


                    // read @string/need_to_update_description_screen
                    resources_stringNeed_to_update_description_screen = mboundView2.getResources().getString(R.string.need_to_update_description_screen, updateActivityVmBleDeviceGetDeviceNameGetRootContext);
            }
        }
        // The two visibilities come from the same flag with opposite results, so exactly one of
        // the progress bar and the update button is shown.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView4.setVisibility(viewModelDownloadingFileGetViewVISIBLEViewGONE);
            this.startUpdateButton.setVisibility(viewModelDownloadingFileGetViewGONEViewVISIBLE);
        }
        // Written only under 0x6, the same mask that read the device, so a pass that skipped that
        // read never overwrites the image and text with nulls.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fragmentHomeNcEasydensIv, updateActivityVmBleDeviceTypeImageGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resources_stringNeed_to_update_description_screen);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
