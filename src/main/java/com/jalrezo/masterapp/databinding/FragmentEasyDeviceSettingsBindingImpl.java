/*
 * Connects an EasyDeviceViewModel to a device settings screen made of a root RelativeLayout, two
 * LinearLayouts and seven included form-element bindings, and keeps the rows' texts current.
 * Setting the view model, or a change in any of its four observable string fields, sets a bit in
 * the shared mDirtyFlags word under a lock and requests a rebind. executeBindings then takes a
 * snapshot of that word and clears it, reads only the fields whose bits are set, writes them as
 * second texts into the included rows, and then runs each included binding. The full-invalidation
 * bit also loads seven string resources as first texts. Child bindings are registered as contained
 * bindings, and invalidation, pending checks and the lifecycle owner are passed on to each of
 * them.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class FragmentEasyDeviceSettingsBindingImpl extends FragmentEasyDeviceSettingsBinding {

    /**
     * Include table for a 15-slot bindings array: slot 1 includes one form element, placed at slot
     * 3, and slot 2 includes six, placed at slots 4 through 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 must equal the size later passed to mapBindings, because slots 0 through 14 are
        // all used.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_form_standard_element"},
            new int[] {3},
            new int[] {com.jalrezo.masterapp.R.layout.layout_form_standard_element});
        sIncludes.setIncludes(2, 
            new String[] {"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {com.jalrezo.masterapp.R.layout.layout_form_standard_element,
                com.jalrezo.masterapp.R.layout.layout_form_standard_element,
                com.jalrezo.masterapp.R.layout.layout_form_standard_element,
                com.jalrezo.masterapp.R.layout.layout_form_standard_element,
                com.jalrezo.masterapp.R.layout.layout_form_standard_element,
                com.jalrezo.masterapp.R.layout.layout_form_standard_element});
        // Views found only by id and bound to no expression, which mapBindings places in slots 10
        // through 14 for the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.fragment_home_nc_easydens_iv, 10);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.resetButton, 11);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.disconnectButton, 12);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.forgetDeviceButton, 13);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.custom_view_custom_form_element_button_first_tv, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Included row at slot 3, inside mboundView1, that shows the battery value with its arrow
     * hidden.
     */
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the view tree under root and fills a 15-element array using the include
     * and id tables; the private constructor then casts each slot to its type.
     */
    public FragmentEasyDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentEasyDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count: ids 0 through 10, matching the cases in onFieldChange and
        // the ids given to updateRegistration. Each cast must agree with what mapBindings put in
        // that slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 11
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[8]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[6]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[4]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[7]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton) bindings[11]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[9]
            );
        // Marks each included binding as contained, which links it to this parent binding.
        this.setContainedBinding(this.adjustmentButton);
        this.setContainedBinding(this.changeLedButton);
        this.setContainedBinding(this.changeNameButton);
        this.setContainedBinding(this.changeStandbyTimeButton);
        this.setContainedBinding(this.deviceInformationButton);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag after mapping stops the view from being treated as an unmapped bound
        // view later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[3];
        this.setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.setContainedBinding(this.updateButton);
        // Links the root view back to this binding so that it can be looked up from the view.
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings loads both the resource
        // texts and the view-model texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, which replaces the all-ones starting value with bit
                // 11 alone; because every read mask (0xa04, 0xa20, 0xa40, 0xe00) contains 0x800,
                // this bit alone still refreshes every text.
                mDirtyFlags = 0x800L;
        }
        // Children are invalidated too, because executeBindings only writes their inputs, and each
        // child must also re-run its own bindings.
        mboundView11.invalidateAll();
        changeNameButton.invalidateAll();
        changeStandbyTimeButton.invalidateAll();
        changeLedButton.invalidateAll();
        deviceInformationButton.invalidateAll();
        adjustmentButton.invalidateAll();
        updateButton.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first; each child is then asked in
        // turn, and the first child with pending work ends the search with true.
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
        if (adjustmentButton.hasPendingBindings()) {
            return true;
        }
        if (updateButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted; for any other id false is returned so the caller knows
        // nothing was set, and a value of the wrong type fails at the cast.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDeviceViewModel ViewModel) {
        // Registers the view model as local field 9, so its changes come back through
        // onFieldChange to onChangeViewModel.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is flag 9; all four view-model read masks contain it, so a new model refreshes
            // all four second texts, but the resource texts stay as they are because 0x800 is not
            // set.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is given to each of the seven included bindings so they observe with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        changeNameButton.setLifecycleOwner(lifecycleOwner);
        changeStandbyTimeButton.setLifecycleOwner(lifecycleOwner);
        changeLedButton.setLifecycleOwner(lifecycleOwner);
        deviceInformationButton.setLifecycleOwner(lifecycleOwner);
        adjustmentButton.setLifecycleOwner(lifecycleOwner);
        updateButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used with updateRegistration, and each case routes to a handler
        // that sets the matching dirty bit; an unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 1 :
                return onChangeAdjustmentButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 2 :
                return onChangeViewModelStandByTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeChangeNameButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 4 :
                return onChangeChangeLedButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 5 :
                return onChangeViewModelBattery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeChangeStandbyTimeButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 8 :
                return onChangeDeviceInformationButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 9 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDeviceViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelLedIntensity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (the whole object changed) sets a bit and returns true; any other property id
     * returns false and leaves the flags as they are.
     */
    private boolean onChangeUpdateButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding UpdateButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdjustmentButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding AdjustmentButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4), which the 0xa04 mask in executeBindings picks up to reread the stand-by
     * time.
     */
    private boolean onChangeViewModelStandByTime(androidx.databinding.ObservableField<java.lang.String> ViewModelStandByTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeNameButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding ChangeNameButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeLedButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding ChangeLedButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5 (0x20), read by the 0xa20 mask that refreshes the battery row's second text.
     */
    private boolean onChangeViewModelBattery(androidx.databinding.ObservableField<java.lang.String> ViewModelBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6 (0x40); for example, flags of 0x40 alone pass the 0xe64 test and then match only
     * the 0xa40 block, so only the name row is rewritten.
     */
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeStandbyTimeButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding ChangeStandbyTimeButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInformationButton(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding DeviceInformationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit 9 as setViewModel, so a change reported by the model itself refreshes all
     * four texts.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDeviceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 10 (0x400), which only the 0xe00 mask contains.
     */
    private boolean onChangeViewModelLedIntensity(androidx.databinding.ObservableField<java.lang.String> ViewModelLedIntensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets new bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStandByTimeGet = null;
        java.lang.String viewModelLedIntensityGet = null;
        java.lang.String viewModelBatteryGet = null;
        java.lang.String viewModelDeviceNameGet = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel is called
        // meanwhile.
        com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDeviceViewModel viewModel = mViewModel;
        java.lang.String getResourceString3 = null;
        java.lang.String getResourceString2 = null;
        java.lang.String getResourceString6 = null;
        java.lang.String getResourceString5 = null;
        java.lang.String getResourceString4 = null;
        java.lang.String getResourceString0 = null;
        java.lang.String getResourceString7 = null;

        // 0xe64 is the union of bits 2, 5, 6, 9, 10 and 11, so the four reads below are skipped
        // when only child-binding bits (0x1, 0x2, 0x8, 0x10, 0x80, 0x100) are set.
        if ((dirtyFlags & 0xe64L) != 0) {


            // 0xa04 is 0x800 | 0x200 | 0x4: a full invalidation, a new view model, or a changed
            // stand-by time field.
            if ((dirtyFlags & 0xa04L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelStandByTime = null;
                    if (viewModel != null) {
                        // read viewModel.getStandByTime()
                        viewModelStandByTime = viewModel.getStandByTime();
                    }
                    // Registering again on each read moves the listener to whichever
                    // ObservableField the current model returns; its changes arrive as local field
                    // 2.
                    updateRegistration(2, viewModelStandByTime);


                // With a null model or a null field the text stays null and is still written
                // below.
                if (viewModelStandByTime != null) {
                    // read viewModel.getStandByTime().get()
                    viewModelStandByTimeGet = viewModelStandByTime.get();
                }


            }
            // 0xa20 is 0x800 | 0x200 | 0x20, the battery case; its field registers as local field
            // 5.
            if ((dirtyFlags & 0xa20L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBattery = null;
                    if (viewModel != null) {
                        // read viewModel.getBattery()
                        viewModelBattery = viewModel.getBattery();
                    }
                    updateRegistration(5, viewModelBattery);


                if (viewModelBattery != null) {
                    // read viewModel.getBattery().get()
                    viewModelBatteryGet = viewModelBattery.get();
                }


            }
            // 0xa40 is 0x800 | 0x200 | 0x40, the device-name case; its field registers as local
            // field 6.
            if ((dirtyFlags & 0xa40L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
                    if (viewModel != null) {
                        // read viewModel.getDeviceName()
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    updateRegistration(6, viewModelDeviceName);


                if (viewModelDeviceName != null) {
                    // read viewModel.getDeviceName().get()
                    viewModelDeviceNameGet = viewModelDeviceName.get();
                }


            }
            // 0xe00 is 0x800 | 0x400 | 0x200, the LED-intensity case; its field registers as local
            // field 10.
            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelLedIntensity = null;
                    if (viewModel != null) {
                        // read viewModel.getLedIntensity()
                        viewModelLedIntensity = viewModel.getLedIntensity();
                    }
                    updateRegistration(10, viewModelLedIntensity);


                if (viewModelLedIntensity != null) {
                    // read viewModel.getLedIntensity().get()
                    viewModelLedIntensityGet = viewModelLedIntensity.get();
                }


            }
        }


        // The resource strings do not depend on the view model, so they are loaded only on a full
        // invalidation.
        if ((dirtyFlags & 0x800L) != 0) {

                // read @string/adjust_device
                getResourceString3 = getRoot().getResources().getString(R.string.adjust_device);
                // read @string/easydens_interaction_change_led
                getResourceString2 = getRoot().getResources().getString(R.string.easydens_interaction_change_led);
                // read @string/easydens_interaction_change_name
                getResourceString6 = getRoot().getResources().getString(R.string.easydens_interaction_change_name);
                // read @string/easydens_interaction_change_stand_by_time
                getResourceString5 = getRoot().getResources().getString(R.string.easydens_interaction_change_stand_by_time);
                // read @string/device_information
                getResourceString4 = getRoot().getResources().getString(R.string.device_information);
                // read @string/easydens_interaction_battery_status
                getResourceString0 = getRoot().getResources().getString(R.string.easydens_interaction_battery_status);
                // read @string/update_device
                getResourceString7 = getRoot().getResources().getString(R.string.update_device);
        }
        // Uses the same test as the block above, so each first text is written only in a pass
        // where it was loaded.
        if ((dirtyFlags & 0x800L) != 0) {

                this.adjustmentButton.setFirstText(getResourceString3);
                this.changeLedButton.setFirstText(getResourceString2);
                this.changeNameButton.setFirstText(getResourceString6);
                this.changeStandbyTimeButton.setFirstText(getResourceString5);
                this.deviceInformationButton.setFirstText(getResourceString4);
                this.mboundView11.setFirstText(getResourceString0);
                this.mboundView11.setHideArrow(true);
                this.updateButton.setFirstText(getResourceString7);
        }
        // Each write block below uses the same mask as its read block, so a second text is only
        // written after that value has been read in this pass.
        if ((dirtyFlags & 0xe00L) != 0) {

                this.changeLedButton.setSecondText(viewModelLedIntensityGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

                this.changeNameButton.setSecondText(viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

                this.changeStandbyTimeButton.setSecondText(viewModelStandByTimeGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

                this.mboundView11.setSecondText(viewModelBatteryGet);
        }
        // Children run after their inputs were written, so they show the new texts in this same
        // pass rather than the next one.
        executeBindingsOn(mboundView11);
        executeBindingsOn(changeNameButton);
        executeBindingsOn(changeStandbyTimeButton);
        executeBindingsOn(changeLedButton);
        executeBindingsOn(deviceInformationButton);
        executeBindingsOn(adjustmentButton);
        executeBindingsOn(updateButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateButton
        flag 1 (0x2L): adjustmentButton
        flag 2 (0x4L): viewModel.standByTime
        flag 3 (0x8L): changeNameButton
        flag 4 (0x10L): changeLedButton
        flag 5 (0x20L): viewModel.battery
        flag 6 (0x40L): viewModel.deviceName
        flag 7 (0x80L): changeStandbyTimeButton
        flag 8 (0x100L): deviceInformationButton
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): viewModel.ledIntensity
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
