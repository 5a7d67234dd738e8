/*
 * Binds the EasyDens2 settings layout to an EasyDens2SettingsViewModel. Two static tables tell
 * mapBindings which slot of a 16-entry array each view or included form-element binding lands in.
 * The constructor copies those slots into fields and links the eight included child bindings, and
 * executeBindings pushes text into them. Each change source owns one bit of mDirtyFlags: the
 * onChange handlers set bits when a child binding, the view model or one of its five
 * ObservableField<String> values reports a change. executeBindings takes and clears the bits under
 * the object's lock, rereads only the values whose masks match, then runs every child's bindings.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

/**
 * The named views passed to the superclass constructor and read here, such as
 * this.adjustmentButton, are inherited; this class adds the unnamed container views and all
 * dirty-flag handling.
 */
public class FragmentEasyDens2SettingsBindingImpl extends FragmentEasyDens2SettingsBinding  {

    /**
     * Says which included layouts sit inside which container slot; 16 is the total slot count, the
     * same number passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the LinearLayout later stored as mboundView1, holds one
        // layout_form_standard_element include whose binding goes to slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_form_standard_element"},
            new int[] {3},
            new int[] {R.layout.layout_form_standard_element});
        // Slot 2, later mboundView2, holds seven includes of the same layout, placed in slots 4
        // through 10 in the listed order.
        sIncludes.setIncludes(2, 
            new String[] {"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"},
            new int[] {4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.layout_form_standard_element, R.layout.layout_form_standard_element,
                R.layout.layout_form_standard_element, R.layout.layout_form_standard_element,
                R.layout.layout_form_standard_element, R.layout.layout_form_standard_element,
                R.layout.layout_form_standard_element});
        // Views found by resource id go to slots 11 to 15; with the root in slot 0 and slots 1 to
        // 10 above, this fills all 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_nc_easydens_iv, 11);
        sViewsWithIds.put(R.id.resetButton, 12);
        sViewsWithIds.put(R.id.disconnectButton, 13);
        sViewsWithIds.put(R.id.forgetDeviceButton, 14);
        sViewsWithIds.put(R.id.custom_view_custom_form_element_button_first_tv, 15);
    }
    /**
     * Root view taken from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Included binding from slot 3, inside mboundView1; executeBindings gives it the
     * battery-status label, the battery value and a hidden arrow.
     */
    @Nullable
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the inflated tree once and returns the 16-slot array, which the private
     * constructor then distributes into fields.
     */
    public FragmentEasyDens2SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEasyDens2SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observed-field ids, matching cases 0 to 12 in onFieldChange;
        // the slots are passed in the superclass constructor's parameter order, not slot order, so
        // slot 9 comes first.
        super(bindingComponent, root, 13
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[9]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[6]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[4]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[8]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[7]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton) bindings[12]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[10]
            );
        // Links each included child to this parent; with mboundView11 and updateButton below that
        // makes eight, the same eight that invalidateAll, hasPendingBindings, setLifecycleOwner
        // and executeBindings walk through.
        setContainedBinding(this.adjustmentButton);
        setContainedBinding(this.changeLedButton);
        setContainedBinding(this.changeNameButton);
        setContainedBinding(this.changeStandbyTimeButton);
        setContainedBinding(this.deviceDiagnosisButton);
        setContainedBinding(this.deviceInformationButton);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.updateButton);
        // Tags the root view with this binding so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2000 and requests the first
        // full bind, so the fixed labels are set at least once.
        invalidateAll();
    }

    /**
     * Sets only bit 13 (0x2000), yet every mask in executeBindings includes that bit, so this one
     * bit forces every value and every resource label to be rebound. The children keep their own
     * flags, so each is invalidated separately. mDirtyFlags is read and written only inside
     * synchronized(this).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView11.invalidateAll();
        changeNameButton.invalidateAll();
        changeStandbyTimeButton.invalidateAll();
        changeLedButton.invalidateAll();
        deviceInformationButton.invalidateAll();
        deviceDiagnosisButton.invalidateAll();
        adjustmentButton.invalidateAll();
        updateButton.invalidateAll();
        // Asks the base class to schedule a binding pass rather than running executeBindings now.
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any of the eight children has pending work; the
     * checks stop at the first hit, and the own flags are read under the same lock the handlers
     * use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (changeNameButton.hasPendingBindings()) {
            return true;
        }
        if (changeStandbyTimeButton.hasPendingBindings()) {
            return true;
        }
        if (changeLedButton.hasPendingBindings()) {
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
        if (updateButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 88, the same id setViewModel passes to notifyPropertyChanged; any
     * other id returns false and stores nothing, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens2SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(11, ...) moves the listener to the new model so its later notifications
     * reach onChangeViewModel, then bit 0x800 is set. Because 0x800 is in every field mask
     * (0x2808, 0x2810, 0x2880, 0x2900, 0x3800), all five fields are read again. A null model is
     * accepted: the getters are skipped and every value text, plus updateButton's first text,
     * becomes null.
     */
    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens2SettingsViewModel ViewModel) {
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the base class and to each of the eight included children.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        changeNameButton.setLifecycleOwner(lifecycleOwner);
        changeStandbyTimeButton.setLifecycleOwner(lifecycleOwner);
        changeLedButton.setLifecycleOwner(lifecycleOwner);
        deviceInformationButton.setLifecycleOwner(lifecycleOwner);
        deviceDiagnosisButton.setLifecycleOwner(lifecycleOwner);
        adjustmentButton.setLifecycleOwner(lifecycleOwner);
        updateButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id, the same ids given to updateRegistration (3, 4, 7, 8, 11, 12)
     * and used for the included children; each handler sets the bit with that index, so id 4 sets
     * 0x10. An id outside 0 to 12 returns false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDiagnosisButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 1 :
                return onChangeUpdateButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 2 :
                return onChangeAdjustmentButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 3 :
                return onChangeViewModelDeviceType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelStandByTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeChangeNameButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 6 :
                return onChangeChangeLedButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 7 :
                return onChangeViewModelBattery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeChangeStandbyTimeButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 10 :
                return onChangeDeviceInformationButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 11 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens2SettingsViewModel) object, fieldId);
            case 12 :
                return onChangeViewModelLedIntensity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its bit and returns true only when fieldId is 0; any other fieldId
     * returns false and leaves the flags alone. Child bits (0, 1, 2, 5, 6, 9, 10) match no mask in
     * executeBindings, so such a change leads only to the executeBindingsOn calls at its end.
     */
    private boolean onChangeDeviceDiagnosisButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding DeviceDiagnosisButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpdateButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding UpdateButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdjustmentButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding AdjustmentButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceType(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStandByTime(androidx.databinding.ObservableField<java.lang.String> ViewModelStandByTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeNameButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding ChangeNameButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeLedButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding ChangeLedButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBattery(androidx.databinding.ObservableField<java.lang.String> ViewModelBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeStandbyTimeButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding ChangeStandbyTimeButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInformationButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding DeviceInformationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x800 with setViewModel, so a change reported by the model itself rereads and
     * re-registers all five ObservableFields.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens2SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLedIntensity(androidx.databinding.ObservableField<java.lang.String> ViewModelLedIntensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that arrives while views are
     * updated sets a fresh bit for the next pass instead of being erased.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens2SettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelDeviceTypeGet = null;
        java.lang.String viewModelStandByTimeGet = null;
        java.lang.String viewModelBatteryGet = null;
        java.lang.String viewModelDeviceNameGet = null;
        java.lang.String viewModelLedIntensityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStandByTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBattery = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLedIntensity = null;
        java.lang.String deviceDiagnosisButtonFirstTextGetResourcesGetStringRDeviceDiagnosis = null;
        java.lang.String deviceInformationButtonFirstTextGetResourcesGetStringRDeviceInformation = null;
        java.lang.String adjustmentButtonFirstTextGetResourcesGetStringREasydensInteractionAdjustEasydens = null;
        java.lang.String changeStandbyTimeButtonFirstTextGetResourcesGetStringREasydensInteractionChangeStandByTime = null;
        java.lang.String changeNameButtonFirstTextGetResourcesGetStringREasydensInteractionChangeName = null;
        java.lang.String changeLedButtonFirstTextGetResourcesGetStringREasydensInteractionChangeLed = null;
        java.lang.String batteryStatusFirstTextGetResourcesGetStringREasydensInteractionBatteryStatus = null;

        // 0x3998 is the union of bits 3, 4, 7, 8, 11, 12 and 13
        // (0x8+0x10+0x80+0x100+0x800+0x1000+0x2000); if none is set, no model value is read.
        if ((dirtyFlags & 0x3998L) != 0) {


            // Each field block runs when its own bit, the model bit 0x800 or the full-refresh bit
            // 0x2000 is set: 0x2808 = 0x2000 | 0x800 | 0x8. A deviceType change alone sets 0x8,
            // which passes this test and no other field test, so only updateButton's first text is
            // rewritten.
            if ((dirtyFlags & 0x2808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceType
                    viewModelDeviceType = viewModel.getDeviceType();
                }
                // Called even with a null field, so the listener on a previous field is dropped
                // and the current one is observed; without it later deviceType changes would never
                // reach onChangeViewModelDeviceType.
                updateRegistration(3, viewModelDeviceType);


                if (viewModelDeviceType != null) {
                    // read viewModel.deviceType.get()
                    viewModelDeviceTypeGet = viewModelDeviceType.get();
                }
            }
            if ((dirtyFlags & 0x2810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.standByTime
                    viewModelStandByTime = viewModel.getStandByTime();
                }
                updateRegistration(4, viewModelStandByTime);


                if (viewModelStandByTime != null) {
                    // read viewModel.standByTime.get()
                    viewModelStandByTimeGet = viewModelStandByTime.get();
                }
            }
            // 0x2880 pairs the battery bit 0x80 with 0x800 and 0x2000.
            if ((dirtyFlags & 0x2880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.battery
                    viewModelBattery = viewModel.getBattery();
                }
                updateRegistration(7, viewModelBattery);


                if (viewModelBattery != null) {
                    // read viewModel.battery.get()
                    viewModelBatteryGet = viewModelBattery.get();
                }
            }
            if ((dirtyFlags & 0x2900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceName
                    viewModelDeviceName = viewModel.getDeviceName();
                }
                updateRegistration(8, viewModelDeviceName);


                if (viewModelDeviceName != null) {
                    // read viewModel.deviceName.get()
                    viewModelDeviceNameGet = viewModelDeviceName.get();
                }
            }
            // 0x3800 = 0x2000 | 0x1000 | 0x800, the same pattern for ledIntensity.
            if ((dirtyFlags & 0x3800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ledIntensity
                    viewModelLedIntensity = viewModel.getLedIntensity();
                }
                updateRegistration(12, viewModelLedIntensity);


                if (viewModelLedIntensity != null) {
                    // read viewModel.ledIntensity.get()
                    viewModelLedIntensityGet = viewModelLedIntensity.get();
                }
            }
        }
        // The resource labels depend on no observable, so they are read only on bit 13, which in
        // this class only invalidateAll sets.
        if ((dirtyFlags & 0x2000L) != 0) {


                // read @string/device_diagnosis
                deviceDiagnosisButtonFirstTextGetResourcesGetStringRDeviceDiagnosis = getRoot().getResources().getString(R.string.device_diagnosis);
                // read @string/easydens_interaction_adjust_easydens
                adjustmentButtonFirstTextGetResourcesGetStringREasydensInteractionAdjustEasydens = getRoot().getResources().getString(R.string.easydens_interaction_adjust_easydens);
                // read @string/easydens_interaction_change_led
                changeLedButtonFirstTextGetResourcesGetStringREasydensInteractionChangeLed = getRoot().getResources().getString(R.string.easydens_interaction_change_led);
                // read @string/easydens_interaction_change_name
                changeNameButtonFirstTextGetResourcesGetStringREasydensInteractionChangeName = getRoot().getResources().getString(R.string.easydens_interaction_change_name);
                // read @string/easydens_interaction_change_stand_by_time
                changeStandbyTimeButtonFirstTextGetResourcesGetStringREasydensInteractionChangeStandByTime = getRoot().getResources().getString(R.string.easydens_interaction_change_stand_by_time);
                // read @string/device_information
                deviceInformationButtonFirstTextGetResourcesGetStringRDeviceInformation = getRoot().getResources().getString(R.string.device_information);
                // read @string/easydens_interaction_battery_status
                batteryStatusFirstTextGetResourcesGetStringREasydensInteractionBatteryStatus = getRoot().getResources().getString(R.string.easydens_interaction_battery_status);
        }
        // Labels are applied in a second block, after all values have been read.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.adjustmentButton.setFirstText(adjustmentButtonFirstTextGetResourcesGetStringREasydensInteractionAdjustEasydens);
            this.changeLedButton.setFirstText(changeLedButtonFirstTextGetResourcesGetStringREasydensInteractionChangeLed);
            this.changeNameButton.setFirstText(changeNameButtonFirstTextGetResourcesGetStringREasydensInteractionChangeName);
            this.changeStandbyTimeButton.setFirstText(changeStandbyTimeButtonFirstTextGetResourcesGetStringREasydensInteractionChangeStandByTime);
            this.deviceDiagnosisButton.setFirstText(deviceDiagnosisButtonFirstTextGetResourcesGetStringRDeviceDiagnosis);
            this.deviceInformationButton.setFirstText(deviceInformationButtonFirstTextGetResourcesGetStringRDeviceInformation);
            this.mboundView11.setFirstText(batteryStatusFirstTextGetResourcesGetStringREasydensInteractionBatteryStatus);
            // The battery row's arrow is hidden; like the labels, this is reapplied only on a full
            // refresh.
            this.mboundView11.setHideArrow(true);
        }
        // Value texts are written under the same masks used to read them, so a null model or field
        // writes null instead of leaving the old text.
        if ((dirtyFlags & 0x3800L) != 0) {

            this.changeLedButton.setSecondText(viewModelLedIntensityGet);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            this.changeNameButton.setSecondText(viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            this.changeStandbyTimeButton.setSecondText(viewModelStandByTimeGet);
        }
        if ((dirtyFlags & 0x2880L) != 0) {

            this.mboundView11.setSecondText(viewModelBatteryGet);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            this.updateButton.setFirstText(viewModelDeviceTypeGet);
        }
        // Children run after their texts were set above, so they show the new values in this same
        // pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(changeNameButton);
        executeBindingsOn(changeStandbyTimeButton);
        executeBindingsOn(changeLedButton);
        executeBindingsOn(deviceInformationButton);
        executeBindingsOn(deviceDiagnosisButton);
        executeBindingsOn(adjustmentButton);
        executeBindingsOn(updateButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceDiagnosisButton
        flag 1 (0x2L): updateButton
        flag 2 (0x4L): adjustmentButton
        flag 3 (0x8L): viewModel.deviceType
        flag 4 (0x10L): viewModel.standByTime
        flag 5 (0x20L): changeNameButton
        flag 6 (0x40L): changeLedButton
        flag 7 (0x80L): viewModel.battery
        flag 8 (0x100L): viewModel.deviceName
        flag 9 (0x200L): changeStandbyTimeButton
        flag 10 (0x400L): deviceInformationButton
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): viewModel.ledIntensity
        flag 13 (0x2000L): null
    flag mapping end*/
}
