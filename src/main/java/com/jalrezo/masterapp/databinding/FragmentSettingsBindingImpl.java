/*
 * Keeps the settings screen's views in step with two view models, a premium-status one and a
 * settings one, and with seven included sub-layout bindings. Setting a view model registers it for
 * change tracking, sets its dirty bit and asks for a rebind. Observed values that report a change
 * through onFieldChange set their own bits in the same way. executeBindings then copies and clears
 * mDirtyFlags under the lock, reads only the values whose bits are set, pushes them into the views
 * and included bindings, and finally runs each included binding's own pending work.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;

/**
 * Each update block in executeBindings checks a mask that includes bit 14 (0x4000), so a full
 * invalidation always refreshes every view.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Slots of the bindings array filled by included layouts: those nested under the view in slot
     * 1 take slots 5–9, and those under slot 4 take slots 10 and 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag; they take slots 12–19 of the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 must match the array size passed to mapBindings, which covers indices 0–19 across
        // tagged views, includes and id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_form_text_pro_badge", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_switch"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {com.jalrezo.masterapp.R.layout.layout_form_text_pro_badge, com.jalrezo.masterapp.R.layout.layout_form_standard_element, com.jalrezo.masterapp.R.layout.layout_form_standard_element, com.jalrezo.masterapp.R.layout.layout_form_standard_element, com.jalrezo.masterapp.R.layout.layout_form_switch});
        sIncludes.setIncludes(4, 
            new String[] {"layout_form_standard_element", "layout_form_add_new_device"},
            new int[] {10, 11},
            new int[] {com.jalrezo.masterapp.R.layout.layout_form_standard_element, com.jalrezo.masterapp.R.layout.layout_form_add_new_device});
        // Every id put here must be unique and must point at a slot below 20, or mapBindings has
        // nowhere to store the view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.fragment_settings_scroll_view, 12);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.measurementTitleButton, 13);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.temperatureTabLayout, 14);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.emailSupportButton, 15);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.faqsButton, 16);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.privacyPolicyButton, 17);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.shareButton, 18);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.aboutButton, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout firstLayout;
    @NonNull
    private final android.widget.LinearLayout secondLayout;
    @Nullable
    private final android.view.View mboundView2;
    @Nullable
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.LinearLayout thirdLayout;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and stores each view or included binding
        // at the slot given by its tag, include entry or id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of local observed fields, and it matches localFieldId 0–13 handled
        // in onFieldChange. Each cast must match the type actually found at that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 14
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[19]
            , (com.jalrezo.masterapp.databinding.LayoutFormAddNewDeviceBinding) bindings[11]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[8]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[15]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[16]
            , (android.widget.ScrollView) bindings[12]
            , (com.jalrezo.masterapp.databinding.LayoutFormSwitchBinding) bindings[9]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[10]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[7]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[17]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (com.jalrezo.masterapp.databinding.LayoutFormTextProBadgeBinding) bindings[5]
            );
        // Marks this binding as the container of each included binding, so those bindings are tied
        // to this one.
        setContainedBinding(this.addNewDevice);
        setContainedBinding(this.calculationsButton);
        setContainedBinding(this.higherResolution);
        setContainedBinding(this.manageMyDevices);
        this.firstLayout = (android.widget.LinearLayout) bindings[0];
        // The binding tag is only needed while mapBindings locates the view, so it is cleared once
        // the view is stored.
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[4];
        this.thirdLayout.setTag(null);
        setContainedBinding(this.measurementModeButton);
        setContainedBinding(this.measurementUnitButton);
        setContainedBinding(this.upgradeAppButton);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Called last, after every field is assigned, so the first executeBindings pass applies
        // all values, including the fixed strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 14 is set, yet it is enough to refresh everything: for example 0x4000 &
                // 0x5008 is non-zero, so the badge block runs even though bits 3 and 12 are clear.
                mDirtyFlags = 0x4000L;
        }
        // Included bindings keep their own dirty flags, so each one has to be invalidated
        // separately.
        upgradeAppButton.invalidateAll();
        measurementModeButton.invalidateAll();
        measurementUnitButton.invalidateAll();
        calculationsButton.invalidateAll();
        higherResolution.invalidateAll();
        manageMyDevices.invalidateAll();
        addNewDevice.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this binding or any included binding still has work, checking its
     * own flags first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (upgradeAppButton.hasPendingBindings()) {
            return true;
        }
        if (measurementModeButton.hasPendingBindings()) {
            return true;
        }
        if (measurementUnitButton.hasPendingBindings()) {
            return true;
        }
        if (calculationsButton.hasPendingBindings()) {
            return true;
        }
        if (higherResolution.hasPendingBindings()) {
            return true;
        }
        if (manageMyDevices.hasPendingBindings()) {
            return true;
        }
        if (addNewDevice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only ids 60 and 88 are accepted, and they are the ids that setSharedViewModel and
     * setViewModel notify with. Any other id returns false and changes nothing. An object of the
     * wrong type for an accepted id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setSharedViewModel((com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel) variable);
        }
        else if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.viewmodels.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the premium-status view model and schedules a rebind, so the upgrade row and pro
     * badges are recomputed.
     */
    public void setSharedViewModel(@Nullable com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel SharedViewModel) {
        // Slot 5 pairs with bit 0x20 (1 << 5) and with case 5 in onFieldChange. All three must
        // stay in step.
        updateRegistration(5, SharedViewModel);
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding know that variable 60 has a new value.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.viewmodels.SettingsViewModel ViewModel) {
        // Slot 12 pairs with bit 0x1000 (1 << 12). All four viewModel blocks in executeBindings
        // test that bit, so a new view model refreshes each of them.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * The owner is passed to every included binding as well, so each one can observe LiveData
     * against the same lifecycle. The isPremium LiveData registered in executeBindings depends on
     * this owner to be observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        upgradeAppButton.setLifecycleOwner(lifecycleOwner);
        measurementModeButton.setLifecycleOwner(lifecycleOwner);
        measurementUnitButton.setLifecycleOwner(lifecycleOwner);
        calculationsButton.setLifecycleOwner(lifecycleOwner);
        higherResolution.setLifecycleOwner(lifecycleOwner);
        manageMyDevices.setLifecycleOwner(lifecycleOwner);
        addNewDevice.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends each change notification to the handler for its local field id. Each handler sets bit
     * 1 << id, and the case numbers must match the ids used in updateRegistration and
     * updateLiveDataRegistration. For example, isPremium is registered as 2 and sets 0x4. An
     * unknown id returns false and sets no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddNewDevice((com.jalrezo.masterapp.databinding.LayoutFormAddNewDeviceBinding) object, fieldId);
            case 1 :
                return onChangeMeasurementModeButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 2 :
                return onChangeSharedViewModelIsPremium((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowCalculationsBadge((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHigherResolution((com.jalrezo.masterapp.databinding.LayoutFormSwitchBinding) object, fieldId);
            case 5 :
                return onChangeSharedViewModel((com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelShowAlcoholCalculation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelChosenMeasurementModeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMeasurementUnitButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 9 :
                return onChangeManageMyDevices((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 10 :
                return onChangeViewModelConnecting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeCalculationsButton((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 12 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.viewmodels.SettingsViewModel) object, fieldId);
            case 13 :
                return onChangeUpgradeAppButton((com.jalrezo.masterapp.databinding.LayoutFormTextProBadgeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other handlers below, this reacts only to BR._all, a whole-object change. A
     * notification for one specific property returns false and sets no bit, so it triggers no
     * rebind here.
     */
    private boolean onChangeAddNewDevice(LayoutFormAddNewDeviceBinding AddNewDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeasurementModeButton(LayoutFormStandardElementBinding MeasurementModeButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is set when the isPremium LiveData emits, which makes the next pass recompute the
     * premium-dependent visibility.
     */
    private boolean onChangeSharedViewModelIsPremium(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedViewModelIsPremium, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCalculationsBadge(androidx.databinding.ObservableBoolean ViewModelShowCalculationsBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHigherResolution(LayoutFormSwitchBinding HigherResolution, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same bit as setSharedViewModel, so a whole-object notification from the view model has the
     * same effect as setting a new one.
     */
    private boolean onChangeSharedViewModel(com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel SharedViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAlcoholCalculation(androidx.databinding.ObservableBoolean ViewModelShowAlcoholCalculation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChosenMeasurementModeText(androidx.databinding.ObservableField<java.lang.String> ViewModelChosenMeasurementModeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeasurementUnitButton(LayoutFormStandardElementBinding MeasurementUnitButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageMyDevices(LayoutFormStandardElementBinding ManageMyDevices, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnecting(androidx.databinding.ObservableBoolean ViewModelConnecting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalculationsButton(LayoutFormStandardElementBinding CalculationsButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same bit as setViewModel, so a whole-object notification refreshes every block that reads
     * from viewModel.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.viewmodels.SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpgradeAppButton(LayoutFormTextProBadgeBinding UpgradeAppButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives during
        // this pass then sets a fresh bit and asks for another pass, instead of being wiped when
        // the pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sharedViewModelIsPremium = null;
        com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel sharedViewModel = mSharedViewModel;
        boolean sharedViewModelIsPremiumGetValueInv = false;
        boolean sharedViewModelIsPremiumGetValueInvUnboxed = false;
        androidx.databinding.ObservableBoolean viewModelShowCalculationsBadge = null;
        boolean viewModelShowCalculationsBadgeGet = false;
        androidx.databinding.ObservableBoolean viewModelShowAlcoholCalculation = null;
        boolean viewModelShowAlcoholCalculationGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelChosenMeasurementModeText = null;
        java.lang.String viewModelChosenMeasurementModeTextGet = null;
        androidx.databinding.ObservableBoolean viewModelConnecting = null;
        boolean viewModelConnectingGet = false;
        com.jalrezo.masterapp.settings.viewmodels.SettingsViewModel viewModel = mViewModel;
        boolean sharedViewModelIsPremiumGetValue = false;

        // 0x4024 is bit 14, bit 5 (sharedViewModel replaced) and bit 2 (isPremium emitted). Any
        // one of them recomputes the premium state.
        if ((dirtyFlags & 0x4024L) != 0) {

                if (sharedViewModel != null) {
                    // read sharedViewModel.isPremium()
                    sharedViewModelIsPremium = sharedViewModel.isPremium();
                }
                // Registration is renewed on every pass, so the LiveData of a replaced view model
                // is the one observed.
                updateLiveDataRegistration(2, sharedViewModelIsPremium);

                // If the view model, the LiveData or its value is null, safeUnbox yields false.
                // The screen then treats the user as not premium, and the inverted value becomes
                // true.
                if (sharedViewModelIsPremium != null) {
                    // read safeUnbox(sharedViewModel.isPremium().getValue())
                    sharedViewModelIsPremiumGetValue = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelIsPremium.getValue());
                }

                // read !sharedViewModel.isPremium().getValue()
                sharedViewModelIsPremiumGetValueInv = !sharedViewModelIsPremiumGetValue;

                // read safeUnbox(!sharedViewModel.isPremium().getValue())
                sharedViewModelIsPremiumGetValueInvUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(sharedViewModelIsPremiumGetValueInv));
        }
        // 0x5008 is bit 14, bit 12 (viewModel) and bit 3 (showCalculationsBadge).
        if ((dirtyFlags & 0x5008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowCalculationsBadge()
                    viewModelShowCalculationsBadge = viewModel.getShowCalculationsBadge();
                }
                updateRegistration(3, viewModelShowCalculationsBadge);

                if (viewModelShowCalculationsBadge != null) {
                    // read viewModel.getShowCalculationsBadge().get()
                    viewModelShowCalculationsBadgeGet = viewModelShowCalculationsBadge.get();
                }
        }
        // 0x5040 is bit 14, bit 12 and bit 6 (showAlcoholCalculation). If viewModel is null the
        // value stays false.
        if ((dirtyFlags & 0x5040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowAlcoholCalculation()
                    viewModelShowAlcoholCalculation = viewModel.getShowAlcoholCalculation();
                }
                updateRegistration(6, viewModelShowAlcoholCalculation);

                if (viewModelShowAlcoholCalculation != null) {
                    // read viewModel.getShowAlcoholCalculation().get()
                    viewModelShowAlcoholCalculationGet = viewModelShowAlcoholCalculation.get();
                }
        }
        // 0x5080 is bit 14, bit 12 and bit 7 (chosenMeasurementModeText). If viewModel or the
        // field is null the text stays null.
        if ((dirtyFlags & 0x5080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getChosenMeasurementModeText()
                    viewModelChosenMeasurementModeText = viewModel.getChosenMeasurementModeText();
                }
                updateRegistration(7, viewModelChosenMeasurementModeText);

                if (viewModelChosenMeasurementModeText != null) {
                    // read viewModel.getChosenMeasurementModeText().get()
                    viewModelChosenMeasurementModeTextGet = viewModelChosenMeasurementModeText.get();
                }
        }
        // 0x5400 is bit 14, bit 12 and bit 10 (connecting). This mask is the same one that guards
        // the setProcessing call below.
        if ((dirtyFlags & 0x5400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getConnecting()
                    viewModelConnecting = viewModel.getConnecting();
                }
                updateRegistration(10, viewModelConnecting);

                if (viewModelConnecting != null) {
                    // read viewModel.getConnecting().get()
                    viewModelConnectingGet = viewModelConnecting.get();
                }
        }
        if ((dirtyFlags & 0x5400L) != 0) {

            // The add-device row follows the connecting flag, which is false when no view model is
            // set.
            this.addNewDevice.setProcessing(viewModelConnectingGet);
        }
        // These strings come only from resources and depend on no variable, so they are set only
        // on a full invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.calculationsButton.setFirstText(getRoot().getResources().getString(R.string.calculations));
            this.higherResolution.setTitle(getRoot().getResources().getString(R.string.higher_resolution));
            this.manageMyDevices.setFirstText(getRoot().getResources().getString(R.string.manage_my_devices));
            this.measurementModeButton.setFirstText(getRoot().getResources().getString(R.string.measurement_mode));
            this.measurementUnitButton.setFirstText(getRoot().getResources().getString(R.string.settings_measurement_unit));
            this.upgradeAppButton.setText(getRoot().getResources().getString(R.string.settings_screen_upgrade_app));
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            // The calculations badge is shown only while showCalculationsBadge is true.
            this.calculationsButton.setShowBadge(viewModelShowCalculationsBadgeGet);
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            // The calculations row and mboundView3 are shown or hidden together, both driven by
            // showAlcoholCalculation.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.calculationsButton.getRoot(), viewModelShowAlcoholCalculationGet);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView3, viewModelShowAlcoholCalculationGet);
        }
        if ((dirtyFlags & 0x4024L) != 0) {

            // The pro badge, mboundView2 and the upgrade row all use the inverted premium value.
            // They appear only while the user is not premium, or while the premium state is still
            // unknown.
            this.higherResolution.setShowProBadge(sharedViewModelIsPremiumGetValueInv);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView2, sharedViewModelIsPremiumGetValueInvUnboxed);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.upgradeAppButton.getRoot(), sharedViewModelIsPremiumGetValueInvUnboxed);
        }
        if ((dirtyFlags & 0x5080L) != 0) {

            // Shows the chosen measurement mode as the row's second text. The value can be null
            // when viewModel or the field is null.
            this.measurementModeButton.setSecondText(viewModelChosenMeasurementModeTextGet);
        }
        // Included bindings run after this binding has pushed its values into them, so those
        // values reach the screen in the same pass.
        executeBindingsOn(upgradeAppButton);
        executeBindingsOn(measurementModeButton);
        executeBindingsOn(measurementUnitButton);
        executeBindingsOn(calculationsButton);
        executeBindingsOn(higherResolution);
        executeBindingsOn(manageMyDevices);
        executeBindingsOn(addNewDevice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addNewDevice
        flag 1 (0x2L): measurementModeButton
        flag 2 (0x4L): sharedViewModel.isPremium()
        flag 3 (0x8L): viewModel.showCalculationsBadge
        flag 4 (0x10L): higherResolution
        flag 5 (0x20L): sharedViewModel
        flag 6 (0x40L): viewModel.showAlcoholCalculation
        flag 7 (0x80L): viewModel.chosenMeasurementModeText
        flag 8 (0x100L): measurementUnitButton
        flag 9 (0x200L): manageMyDevices
        flag 10 (0x400L): viewModel.connecting
        flag 11 (0x800L): calculationsButton
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): upgradeAppButton
        flag 14 (0x4000L): null
    flag mapping end*/
}
