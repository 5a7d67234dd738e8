/*
 * Keeps the change-name form in step with a ChangeNameViewModel in both directions. The EditText
 * shows viewModel.deviceName, and an inverse listener installed as its text watcher writes edits
 * back into that field. Its hint is filled from the view model's BLE device name, and a TextView
 * is shown only while inputTooLong is true. setViewModel and the observable callbacks set bits in
 * mDirtyFlags, and executeBindings snapshots those bits to refresh only the views that depend on
 * them.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentChangeNameBindingImpl extends FragmentChangeNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings stores the view with id fragment_change_name_x in slot 3; slots 0 to 2 hold
        // the root, the EditText and the TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_change_name_x, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener customViewCustomFormElementButtonFirstTvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceName.get()
            //         is viewModel.deviceName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customViewCustomFormElementButtonFirstTv);
            // localize variables for thread safety
            com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel viewModel = mViewModel;
            // viewModel.deviceName
            androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.deviceName != null
            boolean viewModelDeviceNameJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDeviceName = viewModel.getDeviceName();

                viewModelDeviceNameJavaLangObjectNull = (viewModelDeviceName) != (null);
                if (viewModelDeviceNameJavaLangObjectNull) {




                    viewModelDeviceName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentChangeNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root RelativeLayout, 1 the EditText, 2 the TextView, 3 the ImageView
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChangeNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 deviceName, 1 the view model, 2 inputTooLong, matching
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.customViewCustomFormElementButtonFirstTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first pass to run every binding, including installing the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; every mask in executeBindings includes it, so every
                // view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings here, so pending work is only the dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel ViewModel) {
        // Moves the slot-1 listener to the new view model, so a replaced one no longer sets flags
        // here.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0xb, 0xa and 0xe, so a new view model re-reads the name, the
            // hint and the warning's visibility.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's property 88 that it changed before the rebind is
        // requested.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any slot other than 0, 1 or 2 reports no change.
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelInputTooLong((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        // Only fieldId 0 sets the bit; returning true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputTooLong(androidx.databinding.ObservableBoolean ViewModelInputTooLong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that lands while views are updated
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
        com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel viewModel = mViewModel;
        java.lang.String changeEasydensNameHint = null;
        com.jalrezo.masterapp.bluetooth.models.BLEDevice viewModelBleDevice = null;
        int viewModelInputTooLongBooleanTrueViewVISIBLEViewGONE = 0;
        boolean viewModelInputTooLongGet = false;
        android.content.Context viewModelBleDeviceGetContext = null;
        androidx.databinding.ObservableBoolean viewModelInputTooLong = null;
        java.lang.String viewModelBleDeviceGetDeviceNameViewModelBleDeviceGetContext = null;

        // 0xf covers all four bits; each inner block then checks only the bits its values depend
        // on.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is deviceName, view model or full rebind; a change to inputTooLong alone (0x4)
            // skips this, so the text is not rewritten.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    // Called even when the field is null, so slot 0 tracks the current field or
                    // nothing.
                    updateRegistration(0, viewModelDeviceName);


                    if ((viewModelDeviceName) != (null)) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
            }
            // 0xa is only view model or full rebind: bleDevice is read but not observed, so a
            // change inside it does not refresh the hint until one of those bits is set.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bleDevice
                        viewModelBleDevice = viewModel.getBleDevice();
                    }


                    if ((viewModelBleDevice) != (null)) {
                        // The root's context is passed to getDeviceName, and only when a device
                        // exists.
                        viewModelBleDeviceGetContext = getRoot().getContext();
                    }
                    if ((viewModelBleDevice) != (null)) {
                        // read viewModel.bleDevice.getDeviceName()
                        viewModelBleDeviceGetDeviceNameViewModelBleDeviceGetContext = viewModelBleDevice.getDeviceName(viewModelBleDeviceGetContext);
                    }

                    // hint text with the device name filled in
                    changeEasydensNameHint = customViewCustomFormElementButtonFirstTv.getResources().getString(R.string.change_easydens_name_hint, viewModelBleDeviceGetDeviceNameViewModelBleDeviceGetContext);
                }
            // 0xe is inputTooLong, view model or full rebind. Example: inputTooLong turns true,
            // its handler sets 0x4, and since 0x4 & 0xb and 0x4 & 0xa are both 0, only this block
            // and the visibility update run.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputTooLong
                    viewModelInputTooLong = viewModel.getInputTooLong();
                }
                updateRegistration(2, viewModelInputTooLong);

                if (viewModelInputTooLong != null) {
                    // read viewModel.inputTooLong.get()
                    viewModelInputTooLongGet = viewModelInputTooLong.get();
                }

                // A null view model or null inputTooLong leaves the value false, so the warning
                // stays GONE.
                if (viewModelInputTooLongGet) {
                    viewModelInputTooLongBooleanTrueViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    viewModelInputTooLongBooleanTrueViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customViewCustomFormElementButtonFirstTv, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.customViewCustomFormElementButtonFirstTv.setHint(changeEasydensNameHint);
        }
        // The text watcher is installed only when 0x8 is set, not on ordinary field changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customViewCustomFormElementButtonFirstTv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customViewCustomFormElementButtonFirstTvandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(viewModelInputTooLongBooleanTrueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.inputTooLong
        flag 3 (0x8L): null
    flag mapping end*/
}
