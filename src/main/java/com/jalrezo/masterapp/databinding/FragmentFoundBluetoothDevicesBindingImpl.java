/*
 * Keeps the views of a found-Bluetooth-devices screen in step with a
 * FoundBluetoothDevicesViewModel. The connect button's enabled state follows its buttonEnabled
 * field, and a text view and the device RecyclerView follow devicesAvailable through the project's
 * setVisibility adapter. setViewModel and the observed-field callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads just the fields they cover, re-registers them for change callbacks and writes the
 * views. The constructor maps the views from the root before its first invalidateAll.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentFoundBluetoothDevicesBindingImpl extends FragmentFoundBluetoothDevicesBinding {

    /**
     * No included-layout table is handed to mapBindings; the shadow view in slot 4 is bound to its
     * own binding class in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array for views mapBindings finds by id;
        // for example the back-button id lands in slot 6, which the constructor casts to
        // ImageButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_found_bluetooth_devices_container_top_navigation_bar_shadow, 4);
        sViewsWithIds.put(R.id.fragment_add_project_top_nav_bar, 5);
        sViewsWithIds.put(R.id.layout_top_navigation_back_button_iv, 6);
        sViewsWithIds.put(R.id.layout_top_navigation_title, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentFoundBluetoothDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slot 0 is the RelativeLayout kept as mboundView0,
        // slots 1 to 3 are views this class writes to, and slots 4 to 7 are the id-mapped views
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFoundBluetoothDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the observation slots used below: 0 for
        // devicesAvailable, 1 for the view model and 2 for buttonEnabled. Slot 4 may be null, and
        // then the nested shadow binding is null too.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (bindings[4] != null) ? com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.fragmentFoundBluetoothDevicesConnect.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Flag 3 is included in every mask in executeBindings, so the first pass writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by flag 3; that flag alone
                // makes every branch recompute.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value of mDirtyFlags, means a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesViewModel ViewModel) {
        // Registering the view model in observation slot 1 routes its notifications to
        // onFieldChange case 1. Flag 0x2 sits in both masks 0xb and 0xe, so the button and both
        // visibilities are recomputed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot the changed object was registered under. A handler sets its flag
        // and returns true only when fieldId is 0; any other fieldId or slot returns false with no
        // flag set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDevicesAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDevicesAvailable(androidx.databinding.ObservableBoolean ViewModelDevicesAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(androidx.databinding.ObservableBoolean ViewModelButtonEnabled, int fieldId) {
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
            // Copying and then zeroing under the lock means a change arriving while views are
            // written sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.bluetooth.ui.viewmodels.FoundBluetoothDevicesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelDevicesAvailable = null;
        boolean viewModelDevicesAvailableViewGONE = false;
        androidx.databinding.ObservableBoolean viewModelButtonEnabled = null;
        boolean viewModelButtonEnabledGet = false;
        boolean viewModelDevicesAvailableViewModelDevicesAvailable = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xb covers flags 0, 1 and 3. If only buttonEnabled changed, dirtyFlags is
                // 0x4, so this branch is skipped and only the 0xe branch runs.
                if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.devicesAvailable
                        viewModelDevicesAvailable = viewModel.getDevicesAvailable();
                    }
                    // Slot 0 is re-registered on every pass, so a different ObservableBoolean
                    // returned by the view model is the one watched; with no view model the slot
                    // gets null.
                    updateRegistration(0, viewModelDevicesAvailable);

                    // A null view model or field leaves the value false, so the text view is
                    // handed true and the RecyclerView false.
                    if (viewModelDevicesAvailable != null) {
                        // read viewModel.devicesAvailable.get()
                        viewModelDevicesAvailableViewModelDevicesAvailable = viewModelDevicesAvailable.get();
                    }

                    // read !viewModel.devicesAvailable
                    viewModelDevicesAvailableViewGONE = !viewModelDevicesAvailableViewModelDevicesAvailable;
                }
                // Mask 0xe covers flags 1, 2 and 3: the view model, buttonEnabled or a full
                // invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.getButtonEnabled();
                    }
                    updateRegistration(2, viewModelButtonEnabled);

                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.get()
                        viewModelButtonEnabledGet = viewModelButtonEnabled.get();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The connect button is disabled whenever the view model or its buttonEnabled field is
            // null.
            this.fragmentFoundBluetoothDevicesConnect.setEnabled(viewModelButtonEnabledGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The text view and the RecyclerView receive opposite booleans, both taken from the
            // same single read of devicesAvailable.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView2, viewModelDevicesAvailableViewGONE);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.recyclerView, viewModelDevicesAvailableViewModelDevicesAvailable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.devicesAvailable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.buttonEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
