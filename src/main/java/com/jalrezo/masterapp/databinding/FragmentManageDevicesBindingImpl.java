/*
 * Keeps the manage-devices screen's views in step with a ManageDevicesViewModel. It finds 21
 * views, five of them included row layouts, in the inflated tree, then listens to the view model
 * and the ObservableBoolean properties it exposes. Each change handler only ORs one bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes all accumulated bits, reads only
 * the view model values those bits affect, and shows, hides, labels, disables or marks as
 * processing the matching rows and dividers. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are passed on to the five included bindings, so the whole tree behaves as one
 * binding.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;

/**
 * Dirty-bit layout used throughout: bits 0x1 to 0x1000 follow local field ids 0 to 12, 0x2000
 * marks a new or fully changed view model, 0x4000 and 0x8000 mark its property ids 71 and 73, and
 * 0x10000 requests a full rebind. Bits from 0x20000 up are never set by listeners; executeBindings
 * adds them to its local copy to record which branch of each conditional expression was chosen.
 */
public class FragmentManageDevicesBindingImpl extends FragmentManageDevicesBinding {

    /**
     * Describes which layouts are included inside which parent view, so mapBindings can create
     * their child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view needs an id-only lookup, so everything is found through binding tags and the
     * includes table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 21 is the total number of view and binding slots, matching the count later passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Slot 1, the LinearLayout, holds the five includes; they fill binding slots 16 to 20, in
        // the order of the names and layout ids given here.
        sIncludes.setIncludes(1, 
            new String[] {"layout_form_standard_element", "layout_form_start_text_end_button", "layout_form_standard_element", "layout_form_start_text_end_button", "layout_form_add_new_device"},
            new int[] {16, 17, 18, 19, 20},
            new int[] {R.layout.layout_form_standard_element, R.layout.layout_form_start_text_end_button, R.layout.layout_form_standard_element, R.layout.layout_form_start_text_end_button, R.layout.layout_form_add_new_device});
        // Null tells mapBindings that no extra views are collected by id alone.
        sViewsWithIds = null;
    }
    /**
     * Root FrameLayout (slot 0) and the inner LinearLayout (slot 1) are kept only so their binding
     * tags can be cleared; no value is ever bound to either.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Divider views at slots 2, 3, 5, 7, 9, 12 and 14; executeBindings only toggles their
     * visibility, each one under its own condition.
     */
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView12;
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView14;
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView2;
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView3;
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView5;
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView7;
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView9;

    /**
     * Public entry point: walks the root view once, fills a 21-slot array by binding tag and
     * include, then hands that array to the private constructor.
     */
    public FragmentManageDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its known type; a slot holding some other type would fail here with a
     * ClassCastException.
     */
    private FragmentManageDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of local field ids, 0 to 13, that updateRegistration and
        // onFieldChange use; the remaining arguments fill the base class's named view and include
        // fields in the order it declares them.
        super(bindingComponent, root, 14
            , (com.jalrezo.masterapp.databinding.LayoutFormAddNewDeviceBinding) bindings[20]
            , (com.jalrezo.masterapp.databinding.LayoutFormStartTextEndButtonBinding) bindings[17]
            , (com.jalrezo.masterapp.databinding.LayoutFormStartTextEndButtonBinding) bindings[19]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[15]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[16]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[10]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[4]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[11]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[8]
            , (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[18]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[13]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText) bindings[6]
            );
        // Attaching each include makes it a child of this binding, so changes inside it call back
        // into onFieldChange with the include's local field id.
        setContainedBinding(this.addNewDevice);
        setContainedBinding(this.connectEasyDens);
        setContainedBinding(this.connectSmartRef);
        // Clearing a tag once the view has been found frees the view's tag for other use.
        this.dmaLearnMoreButton.setTag(null);
        setContainedBinding(this.easyDensConnected);
        this.easyDensLearnMoreButton.setTag(null);
        this.easydensQuickGuideButton.setTag(null);
        this.getNewEasyDensButton.setTag(null);
        // Unnamed views are kept in private fields so their tags can be cleared and their
        // visibility toggled later.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[9];
        this.mboundView9.setTag(null);
        this.shopEasyDensEquipment.setTag(null);
        setContainedBinding(this.smartRefConnected);
        this.smartRefLearnMoreButton.setTag(null);
        this.smartrefQuickGuideButton.setTag(null);
        // Links this binding to the root view, so the root can later be resolved back to this
        // binding.
        setRootTag(root);
        // Queues the first full binding pass; before it runs, the views still show their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites, rather than ORs into, the flags: 0x10000 is part of every mask tested in
        // executeBindings, so this one bit makes the next pass redo everything, including the
        // fixed texts that are written only for this bit.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Included bindings keep their own flags, so each must be invalidated separately or its
        // content would not be rebound.
        easyDensConnected.invalidateAll();
        connectEasyDens.invalidateAll();
        smartRefConnected.invalidateAll();
        connectSmartRef.invalidateAll();
        addNewDevice.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations close
        // together lead to one pass.
        requestRebind();
    }

    /**
     * Reports true if this binding or any of its five includes still waits for a pass.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock makes this read agree with the writes done under the same lock by the change
        // handlers and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings are checked in the same order in which they are invalidated and
        // executed.
        if (easyDensConnected.hasPendingBindings()) {
            return true;
        }
        if (connectEasyDens.hasPendingBindings()) {
            return true;
        }
        if (smartRefConnected.hasPendingBindings()) {
            return true;
        }
        if (connectSmartRef.hasPendingBindings()) {
            return true;
        }
        if (addNewDevice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used when variables are assigned by id; returns false for any id this layout
     * does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 88 is the same id that setViewModel reports through notifyPropertyChanged.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the view model and schedules a pass that re-reads every view model property.
     */
    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel ViewModel) {
        // Registers a listener on the new view model as local field 13, so its property changes
        // reach onFieldChange case 13.
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of every view-model-driven mask, so all view model reads are repeated
            // in the next pass.
            mDirtyFlags |= 0x2000L;
        }
        // Tells anything listening to this binding that variable 88 changed.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each include as well; otherwise lifecycle-aware values inside the
     * included rows would not be observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        easyDensConnected.setLifecycleOwner(lifecycleOwner);
        connectEasyDens.setLifecycleOwner(lifecycleOwner);
        smartRefConnected.setLifecycleOwner(lifecycleOwner);
        connectSmartRef.setLifecycleOwner(lifecycleOwner);
        addNewDevice.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; localFieldId selects the source and returning
     * true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2, 3, 7 and 11 are the included bindings; 1, 4, 5, 6, 8, 9, 10 and 12 are
        // ObservableBoolean properties of the view model; 13 is the view model itself.
        switch (localFieldId) {
            case 0 :
                return onChangeAddNewDevice((com.jalrezo.masterapp.databinding.LayoutFormAddNewDeviceBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsEasyDens1UserOnly((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeConnectSmartRef((com.jalrezo.masterapp.databinding.LayoutFormStartTextEndButtonBinding) object, fieldId);
            case 3 :
                return onChangeSmartRefConnected((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 4 :
                return onChangeViewModelWasConnectedToEasyDensOnce((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelWasConnectedToSmartRefOnce((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsConnectedToEasyDens((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeEasyDensConnected((com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) object, fieldId);
            case 8 :
                return onChangeViewModelConnectingToEasyDens((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelConnectingToAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelConnectingToSmartRef((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeConnectEasyDens((com.jalrezo.masterapp.databinding.LayoutFormStartTextEndButtonBinding) object, fieldId);
            case 12 :
                return onChangeViewModelIsConnectedToSmartRef((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel) object, fieldId);
        }
        // An id that was never registered leaves the flags unchanged and causes no rebind.
        return false;
    }
    /**
     * Each handler below follows the same pattern: only fieldId 0, a change of the whole
     * observable, sets its bit, and any other property id is ignored and returns false.
     */
    private boolean onChangeAddNewDevice(com.jalrezo.masterapp.databinding.LayoutFormAddNewDeviceBinding AddNewDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For an ObservableBoolean, set() reports fieldId 0, so every value change lands in the bit
     * for this field.
     */
    private boolean onChangeViewModelIsEasyDens1UserOnly(androidx.databinding.ObservableBoolean ViewModelIsEasyDens1UserOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectSmartRef(com.jalrezo.masterapp.databinding.LayoutFormStartTextEndButtonBinding ConnectSmartRef, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartRefConnected(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding SmartRefConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 later decides both the EasyDens connect row's visibility and the EasyDens divider's
     * visibility.
     */
    private boolean onChangeViewModelWasConnectedToEasyDensOnce(androidx.databinding.ObservableBoolean ViewModelWasConnectedToEasyDensOnce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWasConnectedToSmartRefOnce(androidx.databinding.ObservableBoolean ViewModelWasConnectedToSmartRefOnce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnectedToEasyDens(androidx.databinding.ObservableBoolean ViewModelIsConnectedToEasyDens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEasyDensConnected(com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding EasyDensConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectingToEasyDens(androidx.databinding.ObservableBoolean ViewModelConnectingToEasyDens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectingToAll(androidx.databinding.ObservableBoolean ViewModelConnectingToAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectingToSmartRef(androidx.databinding.ObservableBoolean ViewModelConnectingToSmartRef, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectEasyDens(com.jalrezo.masterapp.databinding.LayoutFormStartTextEndButtonBinding ConnectEasyDens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnectedToSmartRef(androidx.databinding.ObservableBoolean ViewModelIsConnectedToSmartRef, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model can report a change of all its properties (fieldId 0) or of one of two
     * specific properties, 71 or 73.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: takes the pending bits, reads the view model values they touch, works
     * out the derived booleans, writes to views, then runs the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means any change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read below is null-guarded, so with no view model all values stay false and every
        // conditional row and divider ends up hidden.
        com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsEasyDens1UserOnly = null;
        boolean viewModelIsEasyDens1UserOnlyGet = false;
        boolean viewModelIsNotEasyDens1UserOnly = false;
        androidx.databinding.ObservableBoolean viewModelWasConnectedToEasyDensOnce = null;
        boolean viewModelWasConnectedToEasyDensOnceGet = false;
        androidx.databinding.ObservableBoolean viewModelWasConnectedToSmartRefOnce = null;
        boolean viewModelWasConnectedToSmartRefOnceGet = false;
        boolean viewModelSupportsSmartRefGet = false;
        androidx.databinding.ObservableBoolean viewModelIsConnectedToEasyDens = null;
        boolean viewModelIsConnectedToEasyDensGet = false;
        androidx.databinding.ObservableBoolean viewModelConnectingToEasyDens = null;
        boolean viewModelConnectingToEasyDensGet = false;
        boolean viewModelSupportsEasyDensGet = false;
        androidx.databinding.ObservableBoolean viewModelConnectingToAll = null;
        boolean viewModelConnectingToAllGet = false;
        androidx.databinding.ObservableBoolean viewModelConnectingToSmartRef = null;
        boolean viewModelConnectingToSmartRefGet = false;
        androidx.databinding.ObservableBoolean viewModelIsConnectedToSmartRef = null;
        boolean viewModelIsConnectedToSmartRefGet = false;
        boolean connectDisabled = false;

        // 0x1f772 covers every bit that needs view model data; a pass started only by
        // included-binding bits (0x1, 0x4, 0x8, 0x80, 0x800) skips all these reads.
        if ((dirtyFlags & 0x1f772L) != 0) {


            // Also runs for field 71 (0x4000) and a full rebind, because the EasyDens learn-more
            // visibility combines this flag with supportsEasydens.
            if ((dirtyFlags & 0x16002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isEasyDens1UserOnly
                        viewModelIsEasyDens1UserOnly = viewModel.isEasyDens1UserOnly();
                    }
                    // Re-registers local field 1 against the observable the view model now
                    // returns, so a later set() on it reaches onFieldChange case 1.
                    updateRegistration(1, viewModelIsEasyDens1UserOnly);


                    if (viewModelIsEasyDens1UserOnly != null) {
                        // read ViewModel.isEasyDens1UserOnly.get()
                        viewModelIsEasyDens1UserOnlyGet = viewModelIsEasyDens1UserOnly.get();
                    }

                    // read !ViewModel.isEasyDens1UserOnly.get()
                    viewModelIsNotEasyDens1UserOnly = !viewModelIsEasyDens1UserOnlyGet;
                // Records which branch the learn-more expression takes: 0x4000000 when not a
                // single-user setup (supportsEasydens is then read), 0x2000000 otherwise.
                if((dirtyFlags & 0x16002L) != 0) {
                    if(viewModelIsNotEasyDens1UserOnly) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Read once here, then split into two branch bits, because this flag drives two
            // different expressions.
            if ((dirtyFlags & 0x16050L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.wasConnectedToEasyDensOnce
                        viewModelWasConnectedToEasyDensOnce = viewModel.getWasConnectedToEasyDensOnce();
                    }
                    updateRegistration(4, viewModelWasConnectedToEasyDensOnce);


                    if (viewModelWasConnectedToEasyDensOnce != null) {
                        // read ViewModel.wasConnectedToEasyDensOnce.get()
                        viewModelWasConnectedToEasyDensOnceGet = viewModelWasConnectedToEasyDensOnce.get();
                    }
                // Branch bits for the connect row: 0x100000 if EasyDens was connected before
                // (connection state is then read), 0x80000 if not.
                if((dirtyFlags & 0x12050L) != 0) {
                    if(viewModelWasConnectedToEasyDensOnceGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Branch bits for the divider: 0x400000 if EasyDens was connected before
                // (supportsEasydens is then read), 0x200000 if not.
                if((dirtyFlags & 0x16010L) != 0) {
                    if(viewModelWasConnectedToEasyDensOnceGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Same split for SmartRef, read for its connect row and its divider.
            if ((dirtyFlags & 0x1b020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.wasConnectedToSmartRefOnce
                        viewModelWasConnectedToSmartRefOnce = viewModel.getWasConnectedToSmartRefOnce();
                    }
                    updateRegistration(5, viewModelWasConnectedToSmartRefOnce);


                    if (viewModelWasConnectedToSmartRefOnce != null) {
                        // read ViewModel.wasConnectedToSmartRefOnce.get()
                        viewModelWasConnectedToSmartRefOnceGet = viewModelWasConnectedToSmartRefOnce.get();
                    }
                // 0x40000 means SmartRef was connected before, so its current connection state
                // must be read; 0x20000 means the row stays hidden.
                if((dirtyFlags & 0x13020L) != 0) {
                    if(viewModelWasConnectedToSmartRefOnceGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // 0x1000000 means SmartRef was connected before, so supportsSmartref decides the
                // divider; 0x800000 hides it.
                if((dirtyFlags & 0x1a020L) != 0) {
                    if(viewModelWasConnectedToSmartRefOnceGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // supportsSmartref is a plain getter with no registration, so it is re-read only for
            // field 73, a new view model or a full rebind.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.supportsSmartref
                        viewModelSupportsSmartRefGet = viewModel.getSupportsSmartref();
                    }
            }
            // Read directly here because the EasyDens connected row's visibility is this flag
            // itself.
            if ((dirtyFlags & 0x12040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isConnectedToEasyDens
                        viewModelIsConnectedToEasyDens = viewModel.isConnectedToEasyDens();
                    }
                    updateRegistration(6, viewModelIsConnectedToEasyDens);


                    if (viewModelIsConnectedToEasyDens != null) {
                        // read ViewModel.isConnectedToEasyDens.get()
                        viewModelIsConnectedToEasyDensGet = viewModelIsConnectedToEasyDens.get();
                    }
            }
            // connectingToEasyDens drives the EasyDens row's processing state, so it is read
            // whenever that row or the disabled state needs updating.
            if ((dirtyFlags & 0x12100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.connectingToEasyDens
                        viewModelConnectingToEasyDens = viewModel.getConnectingToEasyDens();
                    }
                    updateRegistration(8, viewModelConnectingToEasyDens);


                    if (viewModelConnectingToEasyDens != null) {
                        // read ViewModel.connectingToEasyDens.get()
                        viewModelConnectingToEasyDensGet = viewModelConnectingToEasyDens.get();
                    }
            }
            // Like supportsSmartref, supportsEasydens is a plain getter, tied to field 71, a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x16000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.supportsEasydens
                        viewModelSupportsEasyDensGet = viewModel.getSupportsEasydens();
                    }
            }
            // connectingToAll drives only the add-new-device row's processing state.
            if ((dirtyFlags & 0x12200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.connectingToAll
                        viewModelConnectingToAll = viewModel.getConnectingToAll();
                    }
                    updateRegistration(9, viewModelConnectingToAll);


                    if (viewModelConnectingToAll != null) {
                        // read ViewModel.connectingToAll.get()
                        viewModelConnectingToAllGet = viewModelConnectingToAll.get();
                    }
            }
            // Mask 0x12500 includes 0x100, so connectingToEasyDens has already been read above
            // whenever this block runs.
            if ((dirtyFlags & 0x12500L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.connectingToSmartRef
                        viewModelConnectingToSmartRef = viewModel.getConnectingToSmartRef();
                    }
                    updateRegistration(10, viewModelConnectingToSmartRef);


                    if (viewModelConnectingToSmartRef != null) {
                        // read ViewModel.connectingToSmartRef.get()
                        viewModelConnectingToSmartRefGet = viewModelConnectingToSmartRef.get();
                    }
                // Branch bits for connectDisabled: 0x10000000 when SmartRef is connecting (the
                // result is true), 0x8000000 when the EasyDens flag must decide.
                if((dirtyFlags & 0x12500L) != 0) {
                    if(viewModelConnectingToSmartRefGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // Read directly because the SmartRef connected row's visibility is this flag itself.
            if ((dirtyFlags & 0x13000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isConnectedToSmartRef
                        viewModelIsConnectedToSmartRef = viewModel.isConnectedToSmartRef();
                    }
                    updateRegistration(12, viewModelIsConnectedToSmartRef);


                    if (viewModelIsConnectedToSmartRef != null) {
                        // read ViewModel.isConnectedToSmartRef.get()
                        viewModelIsConnectedToSmartRefGet = viewModelIsConnectedToSmartRef.get();
                    }
            }
        }
        // Second-stage reads start here: each runs only if an earlier step chose the branch that
        // needs the value, so a branch that is not taken is never read or registered.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.supportsSmartref
                    viewModelSupportsSmartRefGet = viewModel.getSupportsSmartref();
                }
        }
        boolean viewModelIsNotConnectedToEasyDens = false;
        // The negation is computed only when EasyDens was connected before; otherwise the connect
        // row is hidden regardless of connection state.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isConnectedToEasyDens
                    viewModelIsConnectedToEasyDens = viewModel.isConnectedToEasyDens();
                }
                updateRegistration(6, viewModelIsConnectedToEasyDens);
                if (viewModelIsConnectedToEasyDens != null) {
                    viewModelIsConnectedToEasyDensGet = viewModelIsConnectedToEasyDens.get();
                }
                // read !ViewModel.isConnectedToEasyDens.get()
                viewModelIsNotConnectedToEasyDens = !viewModelIsConnectedToEasyDensGet;
        }
        // Reads connectingToEasyDens again only for the branch where SmartRef is not connecting;
        // the read is repeated and registered again in that case.
        if ((dirtyFlags & 0x8000000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.connectingToEasyDens
                    viewModelConnectingToEasyDens = viewModel.getConnectingToEasyDens();
                }
                updateRegistration(8, viewModelConnectingToEasyDens);
                if (viewModelConnectingToEasyDens != null) {
                    viewModelConnectingToEasyDensGet = viewModelConnectingToEasyDens.get();
                }
        }
        // 0x4000000 (learn-more branch) or 0x400000 (divider branch) both need supportsEasydens,
        // so one read serves both.
        if ((dirtyFlags & 0x4400000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.supportsEasydens
                    viewModelSupportsEasyDensGet = viewModel.getSupportsEasydens();
                }
        }
        boolean connectSmartRefVisible = false;
        // Example: was connected once and now disconnected gives true, so the SmartRef connect row
        // is offered again.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isConnectedToSmartRef
                    viewModelIsConnectedToSmartRef = viewModel.isConnectedToSmartRef();
                }
                updateRegistration(12, viewModelIsConnectedToSmartRef);
                if (viewModelIsConnectedToSmartRef != null) {
                    viewModelIsConnectedToSmartRefGet = viewModelIsConnectedToSmartRef.get();
                }
                // read !ViewModel.isConnectedToSmartRef.get()
                connectSmartRefVisible = !viewModelIsConnectedToSmartRefGet;
        }
        // read ViewModel.wasConnectedToSmartRefOnce.get() ? !ViewModel.isConnectedToSmartRef.get() : false
        if ((dirtyFlags & 0x13020L) == 0 || !viewModelWasConnectedToSmartRefOnceGet) {
            connectSmartRefVisible = false;
        }
        // read ViewModel.wasConnectedToEasyDensOnce.get() ? !ViewModel.isConnectedToEasyDens.get() : false
        boolean connectEasyDensVisible = false;
        // EasyDens connect row: shown only if it was connected before and is not connected now;
        // for example once true and now false gives visible.
        if ((dirtyFlags & 0x12050L) != 0 && viewModelWasConnectedToEasyDensOnceGet) {
            connectEasyDensVisible = viewModelIsNotConnectedToEasyDens;
        }
        // read ViewModel.wasConnectedToEasyDensOnce.get() ? ViewModel.supportsEasydens : false
        boolean easyDensDividerVisible = false;
        // EasyDens divider: if EasyDens was never connected the divider stays hidden, else it
        // follows supportsEasydens.
        if ((dirtyFlags & 0x16010L) != 0 && viewModelWasConnectedToEasyDensOnceGet) {
            easyDensDividerVisible = viewModelSupportsEasyDensGet;
        }
        // read ViewModel.wasConnectedToSmartRefOnce.get() ? ViewModel.supportsSmartref : false
        boolean smartRefDividerVisible = false;
        // SmartRef divider follows the same rule, using wasConnectedToSmartRefOnce and
        // supportsSmartref.
        if ((dirtyFlags & 0x1a020L) != 0 && viewModelWasConnectedToSmartRefOnceGet) {
            smartRefDividerVisible = viewModelSupportsSmartRefGet;
        }
        // read !ViewModel.isEasyDens1UserOnly.get() ? ViewModel.supportsEasydens : false
        boolean easyDensLearnMoreVisible = false;
        // EasyDens learn-more shows only when not a single-user setup and EasyDens is supported;
        // for example single-user true gives hidden whatever supportsEasydens says.
        if ((dirtyFlags & 0x16002L) != 0 && viewModelIsNotEasyDens1UserOnly) {
            easyDensLearnMoreVisible = viewModelSupportsEasyDensGet;
        }
        // Both connect buttons are disabled while either device is connecting; false only when
        // neither is.
        if ((dirtyFlags & 0x12500L) != 0) {
            // read ViewModel.connectingToSmartRef.get() ? true : ViewModel.connectingToEasyDens.get()
            connectDisabled = viewModelConnectingToSmartRefGet ? true : viewModelConnectingToEasyDensGet;
        }

        // Writes go to views only when their inputs' bits are dirty, so views unaffected by a
        // change keep their current state.
        if ((dirtyFlags & 0x12200L) != 0) {

            addNewDevice.setProcessing(viewModelConnectingToAllGet);
        }
        // Only a full rebind writes these resource strings; no listener bit leads here, so they
        // are set once per invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            // fixed texts of the included rows

            connectEasyDens.setTextElement(getRoot().getResources().getString(R.string.easydens));
            connectEasyDens.setTextButton(getRoot().getResources().getString(R.string.settings_connect));
            connectSmartRef.setTextElement(getRoot().getResources().getString(R.string.smartref));
            connectSmartRef.setTextButton(getRoot().getResources().getString(R.string.settings_connect));
            easyDensConnected.setFirstText(getRoot().getResources().getString(R.string.easydens));
            easyDensConnected.setSecondText(getRoot().getResources().getString(R.string.settings_connected));
            smartRefConnected.setFirstText(getRoot().getResources().getString(R.string.smartref));
            smartRefConnected.setSecondText(getRoot().getResources().getString(R.string.settings_connected));
        }
        // Shows the processing state on the EasyDens connect row while that connection is in
        // progress.
        if ((dirtyFlags & 0x12100L) != 0) {

            connectEasyDens.setProcessing(viewModelConnectingToEasyDensGet);
        }
        // Both rows share connectDisabled, so starting either connection locks out the other
        // button too.
        if ((dirtyFlags & 0x12500L) != 0) {

            connectEasyDens.setDisabled(connectDisabled);
            connectSmartRef.setDisabled(connectDisabled);
        }
        // Visibility of an included row is applied to its root view.
        if ((dirtyFlags & 0x12050L) != 0) {

            BindingAdaptersKt.setVisibility(this.connectEasyDens.getRoot(), connectEasyDensVisible);
        }
        if ((dirtyFlags & 0x12400L) != 0) {

            connectSmartRef.setProcessing(viewModelConnectingToSmartRefGet);
        }
        if ((dirtyFlags & 0x13020L) != 0) {

            BindingAdaptersKt.setVisibility(this.connectSmartRef.getRoot(), connectSmartRefVisible);
        }
        // These seven EasyDens views all follow supportsEasydens directly.
        if ((dirtyFlags & 0x16000L) != 0) {

            BindingAdaptersKt.setVisibility(this.dmaLearnMoreButton, viewModelSupportsEasyDensGet);
            BindingAdaptersKt.setVisibility(this.easydensQuickGuideButton, viewModelSupportsEasyDensGet);
            BindingAdaptersKt.setVisibility(this.mboundView12, viewModelSupportsEasyDensGet);
            BindingAdaptersKt.setVisibility(this.mboundView5, viewModelSupportsEasyDensGet);
            BindingAdaptersKt.setVisibility(this.mboundView7, viewModelSupportsEasyDensGet);
            BindingAdaptersKt.setVisibility(this.mboundView9, viewModelSupportsEasyDensGet);
            BindingAdaptersKt.setVisibility(this.shopEasyDensEquipment, viewModelSupportsEasyDensGet);
        }
        if ((dirtyFlags & 0x12040L) != 0) {

            BindingAdaptersKt.setVisibility(this.easyDensConnected.getRoot(), viewModelIsConnectedToEasyDensGet);
        }
        // Same mask as the read of isEasyDens1UserOnly, so the button updates whenever that flag
        // or supportsEasydens may have changed.
        if ((dirtyFlags & 0x16002L) != 0) {

            BindingAdaptersKt.setVisibility(this.easyDensLearnMoreButton, easyDensLearnMoreVisible);
        }
        // The get-new-EasyDens button is the mirror case: visible exactly when it is a single-user
        // setup.
        if ((dirtyFlags & 0x12002L) != 0) {

            BindingAdaptersKt.setVisibility(this.getNewEasyDensButton, viewModelIsEasyDens1UserOnlyGet);
        }
        // These three SmartRef views all follow supportsSmartref directly.
        if ((dirtyFlags & 0x1a000L) != 0) {

            BindingAdaptersKt.setVisibility(this.mboundView14, viewModelSupportsSmartRefGet);
            BindingAdaptersKt.setVisibility(this.smartRefLearnMoreButton, viewModelSupportsSmartRefGet);
            BindingAdaptersKt.setVisibility(this.smartrefQuickGuideButton, viewModelSupportsSmartRefGet);
        }
        // The two top dividers each use their own combined condition rather than plain support.
        if ((dirtyFlags & 0x16010L) != 0) {

            BindingAdaptersKt.setVisibility(this.mboundView2, easyDensDividerVisible);
        }
        if ((dirtyFlags & 0x1a020L) != 0) {

            BindingAdaptersKt.setVisibility(this.mboundView3, smartRefDividerVisible);
        }
        // The SmartRef connected row shows exactly while isConnectedToSmartRef is true.
        if ((dirtyFlags & 0x13000L) != 0) {

            BindingAdaptersKt.setVisibility(this.smartRefConnected.getRoot(), viewModelIsConnectedToSmartRefGet);
        }
        // Runs each include's pending bindings now, after the setters above, so values pushed into
        // the included rows appear in this same pass.
        executeBindingsOn(easyDensConnected);
        executeBindingsOn(connectEasyDens);
        executeBindingsOn(smartRefConnected);
        executeBindingsOn(connectSmartRef);
        executeBindingsOn(addNewDevice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
