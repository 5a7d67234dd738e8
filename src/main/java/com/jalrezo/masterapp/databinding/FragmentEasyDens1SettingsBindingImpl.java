/*
 * Connects the EasyDens1 settings layout to an EasyDens1SettingsViewModel and keeps five included
 * form rows up to date. Construction unpacks the mapped view array into fields, registers the rows
 * as child bindings and requests a first pass. Changes reported by the view model, by its battery
 * and device name fields or by the rows set bits in mDirtyFlags through onFieldChange;
 * setViewModel and invalidateAll set bits directly. executeBindings takes and clears that mask and
 * reads the view model's strings only when their bits or the full-refresh bit are set. It then
 * writes those strings and the fixed resource labels into the rows and runs the rows' own
 * bindings.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;

public class FragmentEasyDens1SettingsBindingImpl extends FragmentEasyDens1SettingsBinding {

    /**
     * Records, for 13 binding slots, which parent slot hosts which included layout. Slot 1 holds
     * one form row at slot 3, and slot 2 holds four rows at slots 4 through 7, so mapBindings can
     * create their child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to slots 8 through 12, so mapBindings can
     * still place those views in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_form_standard_element"},
            new int[] {3},
            new int[] {R.layout.layout_form_standard_element});
        sIncludes.setIncludes(2, 
            new String[] {"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element,
                    R.layout.layout_form_standard_element});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_nc_easydens_iv, 8);
        sViewsWithIds.put(R.id.resetButton, 9);
        sViewsWithIds.put(R.id.disconnectButton, 10);
        sViewsWithIds.put(R.id.forgetDeviceButton, 11);
        sViewsWithIds.put(R.id.custom_view_custom_form_element_button_first_tv, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Unlike the other rows, this one is held only here, and it receives the battery text as its
     * second text.
     */
    @Nullable
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the root once and returns a 13-element array indexed by the slots declared
     * above, which the private constructor then unpacks.
     */
    public FragmentEasyDens1SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEasyDens1SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observable slots, matching the local field ids 0 to 6
        // handled in onFieldChange.
        super(bindingComponent, root, 7
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[7]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[6]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[5]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton) bindings[9]
            );
        // Registering each included row as a contained binding lets this binding hear the row's
        // changes and rebind it.
        setContainedBinding(this.adjustmentButton);
        setContainedBinding(this.changeNameButton);
        setContainedBinding(this.deviceDiagnosisButton);
        setContainedBinding(this.deviceInformationButton);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so a later scan
        // does not treat it as bound again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on the same root returns
        // it.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the 0x80 bit is set. The masks 0xc1 and 0xc8 tested in executeBindings both include
        // it, so the next pass still rereads battery and device name as well as writing the fixed
        // texts.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView3.invalidateAll();
        changeNameButton.invalidateAll();
        deviceInformationButton.invalidateAll();
        deviceDiagnosisButton.invalidateAll();
        adjustmentButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this binding itself has work queued. Otherwise each included row
            // is asked in turn, and the first with pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (changeNameButton.hasPendingBindings()) {
            return true;
        }
        if (deviceInformationButton.hasPendingBindings()) {
            return true;
        }
        if (deviceDiagnosisButton.hasPendingBindings()) {
            return true;
        }
        if (adjustmentButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 88 is known. Any other id leaves the binding unchanged and returns false, so the
        // caller can tell the variable was not accepted.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens1SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens1SettingsViewModel ViewModel) {
        // Registering under local field 6 replaces any earlier view model observation, so changes
        // raised by the old instance stop reaching this binding.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets anything observing this binding learn that its view model property changed.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included row gets the same owner, so any lifecycle-aware observation inside the
        // rows follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        changeNameButton.setLifecycleOwner(lifecycleOwner);
        deviceInformationButton.setLifecycleOwner(lifecycleOwner);
        deviceDiagnosisButton.setLifecycleOwner(lifecycleOwner);
        adjustmentButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id, set by updateRegistration or a contained binding, routes to a
        // handler that marks its own bit. Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBattery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDeviceDiagnosisButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 2 :
                return onChangeAdjustmentButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDeviceInformationButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 5 :
                return onChangeChangeNameButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 6 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens1SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBattery(androidx.databinding.ObservableField<java.lang.String> ViewModelBattery, int fieldId) {
        // Only a whole-object change notification marks the battery bit. Notifications for a
        // single property id return false and leave the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceDiagnosisButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding DeviceDiagnosisButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdjustmentButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding AdjustmentButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInformationButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding DeviceInformationButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeNameButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding ChangeNameButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens1SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBatteryGet = null;
        com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens1SettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBattery = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;

        // 0xc9 combines the battery, device name, view model and full-refresh bits. After
        // setViewModel the mask is 0x40, which meets both 0xc1 and 0xc8, so both strings are
        // reread. A battery-only change (0x1) meets 0xc1 but not 0xc8, so the device name is
        // skipped.
        if ((dirtyFlags & 0xc9L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.battery
                        viewModelBattery = viewModel.getBattery();
                    }
                    // Reregistering with the field just read moves observation to the current view
                    // model's field. When the view model is null, the field is null and the slot
                    // is released.
                    updateRegistration(0, viewModelBattery);


                    // With no view model or no field the text stays null, and the row receives
                    // null as its second text.
                    if (viewModelBattery != null) {
                        // read viewModel.battery.get()
                        viewModelBatteryGet = viewModelBattery.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    updateRegistration(3, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
            }
        }
        // Fixed labels come from resources and are written only on a full refresh, since nothing
        // observed can change them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.adjustmentButton.setFirstText(getRoot().getResources().getString(R.string.easydens_interaction_adjust_easydens));
            this.changeNameButton.setFirstText(getRoot().getResources().getString(R.string.easydens_interaction_change_name));
            this.deviceDiagnosisButton.setFirstText(getRoot().getResources().getString(R.string.device_diagnosis));
            this.deviceInformationButton.setFirstText(getRoot().getResources().getString(R.string.device_information));
            this.mboundView3.setFirstText(getRoot().getResources().getString(R.string.easydens_interaction_battery_status));
            this.mboundView3.setHideArrow(true);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.changeNameButton.setSecondText(viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView3.setSecondText(viewModelBatteryGet);
        }
        // Child rows are flushed after their texts are set, so the new values reach their views in
        // this same pass.
        executeBindingsOn(mboundView3);
        executeBindingsOn(changeNameButton);
        executeBindingsOn(deviceInformationButton);
        executeBindingsOn(deviceDiagnosisButton);
        executeBindingsOn(adjustmentButton);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x80
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.battery
        flag 1 (0x2L): DeviceDiagnosisButton
        flag 2 (0x4L): AdjustmentButton
        flag 3 (0x8L): viewModel.deviceName
        flag 4 (0x10L): DeviceInformationButton
        flag 5 (0x20L): ChangeNameButton
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
