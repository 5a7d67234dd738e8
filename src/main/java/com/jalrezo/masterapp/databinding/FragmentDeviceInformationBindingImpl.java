/*
 * Keeps a device information screen in step with its view model. Five included form rows show
 * serial number, board serial number, firmware revision, software revision and model. A divider
 * and the board serial row follow whether a board serial number is present. Changes come from
 * setViewModel or from listeners on the view model and its four ObservableField properties; each
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock, reads only the properties whose bits are set, and pushes the values
 * into the row bindings before running those rows at once.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

/**
 * Concrete binding for the device information layout; the parent supplies mViewModel and is built
 * with five local observable slots, numbered 0 to 4 in onFieldChange.
 */
public class FragmentDeviceInformationBindingImpl extends FragmentDeviceInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all: 0 is the root RelativeLayout, 1 the LinearLayout, 2 the
        // divider and 3 to 7 the five included form rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // All five layout_form_standard_element includes sit inside the view in slot 1 and fill
        // slots 3 to 7, so mapBindings puts their bindings there rather than plain views.
        sIncludes.setIncludes(1, 
            new String[] {"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {com.jalrezo.masterapp.R.layout.layout_form_standard_element,
                com.jalrezo.masterapp.R.layout.layout_form_standard_element,
                com.jalrezo.masterapp.R.layout.layout_form_standard_element,
                com.jalrezo.masterapp.R.layout.layout_form_standard_element,
                com.jalrezo.masterapp.R.layout.layout_form_standard_element});
        // No views are looked up by id; every bound view is reached through its binding tag or
        // include entry.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Rows 11 to 15 carry serial number, board serial number, firmware revision, software revision
     * and model, in that order, as set in executeBindings.
     */
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView11;
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView12;
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView13;
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView14;
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView15;
    /**
     * Divider whose visibility is driven by the same value as the board serial row.
     */
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView2;

    public FragmentDeviceInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and collects the eight slots before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots: 0 to 3 for the four ObservableField properties and 4 for
        // the view model itself.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings read, leaving the view's
        // tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[3];
        // Links the row binding to this one, so a rebind the row requests is routed through this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        this.mboundView2 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidate bit 0x40 and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: every mask tested in executeBindings (0x7f, 0x51, 0x52, 0x54,
                // 0x58, 0x70, 0x40) includes 0x40, so it refreshes every row and the fixed labels.
                mDirtyFlags = 0x40L;
        }
        // Each included row is invalidated too, so its own content is reapplied on the next pass.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own dirty bits are checked first; after that, any row with unapplied
            // changes also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 88, so a caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 88: viewModel variable id
        if (88 == variableId) {
            // Passing a value of another type for id 88 throws ClassCastException at this cast.
            setViewModel((com.jalrezo.masterapp.settings.device_settings.device_information.viewmodels.DeviceInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.device_information.viewmodels.DeviceInformationViewModel ViewModel) {
        // Slot 4 stops listening on any previous view model and listens on the new one; null only
        // removes the old listener.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every view-model mask, so all five values are reread on the next
            // pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Row bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each cast matches what was
        // registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSoftwareRev((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelModelNr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFirmwareRev((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.device_settings.device_information.viewmodels.DeviceInformationViewModel) object, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }
    private boolean onChangeViewModelSerialNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelSerialNumber, int fieldId) {
        // fieldId 0 is the all-properties id, which an ObservableField sends when its value is
        // set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoftwareRev(androidx.databinding.ObservableField<java.lang.String> ViewModelSoftwareRev, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelNr(androidx.databinding.ObservableField<java.lang.String> ViewModelModelNr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareRev(androidx.databinding.ObservableField<java.lang.String> ViewModelFirmwareRev, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.device_settings.device_information.viewmodels.DeviceInformationViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x10, which rereads every property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 9: boardSerialNumber property id
        else if (fieldId == 9) {
            // Board serial number is the one bindable property read from the view model itself;
            // its change sets 0x20, which under mask 0x70 refreshes only the board serial row and
            // the divider.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id from the view model is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while bindings run
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the view model or a property field is null, and the matching row
        // then gets null as its second text.
        java.lang.String ViewModelSerialNumberGet = null;
        java.lang.String ViewModelSoftwareRevGet = null;
        java.lang.String ViewModelModelNrGet = null;
        java.lang.String ViewModelFirmwareRevGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSerialNumber = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSoftwareRev = null;
        boolean ViewModelBoardSerialNumberNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelModelNr = null;
        java.lang.String ViewModelBoardSerialNumber = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelFirmwareRev = null;
        com.jalrezo.masterapp.settings.device_settings.device_information.viewmodels.DeviceInformationViewModel ViewModel = mViewModel;

        // 0x7f covers all seven bits; when none is set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x51 is invalidate, view model or serialNumber. A serialNumber change alone (0x1)
            // passes; a firmwareRev change alone (0x8) does not.
            if ((dirtyFlags & 0x51L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.serialNumber
                    ViewModelSerialNumber = ViewModel.getSerialNumber();
                }
                // Re-registers slot 0 on whatever field object is current, so a replaced or
                // cleared field is tracked.
                updateRegistration(0, ViewModelSerialNumber);

                if (ViewModelSerialNumber != null) {
                    // read ViewModel.serialNumber.get()
                    ViewModelSerialNumberGet = ViewModelSerialNumber.get();
                }
            }
            // 0x70 is invalidate, view model or boardSerialNumber. The value is a plain String
            // with no registration of its own, and null or empty yields false for the visibility
            // flag.
            if ((dirtyFlags & 0x70L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.boardSerialNumber
                    ViewModelBoardSerialNumber = ViewModel.getBoardSerialNumber();
                }

                // read !TextUtils.isEmpty(ViewModel.boardSerialNumber)
                ViewModelBoardSerialNumberNotEmpty = !android.text.TextUtils.isEmpty(ViewModelBoardSerialNumber);
            }
            // 0x52 pairs softwareRev (0x2) with the invalidate and view-model bits.
            if ((dirtyFlags & 0x52L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.softwareRev
                    ViewModelSoftwareRev = ViewModel.getSoftwareRev();
                }
                updateRegistration(1, ViewModelSoftwareRev);

                if (ViewModelSoftwareRev != null) {
                    // read ViewModel.softwareRev.get()
                    ViewModelSoftwareRevGet = ViewModelSoftwareRev.get();
                }
            }
            // 0x54 pairs modelNr (0x4) with the invalidate and view-model bits.
            if ((dirtyFlags & 0x54L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.modelNr
                    ViewModelModelNr = ViewModel.getModelNr();
                }
                updateRegistration(2, ViewModelModelNr);

                if (ViewModelModelNr != null) {
                    // read ViewModel.modelNr.get()
                    ViewModelModelNrGet = ViewModelModelNr.get();
                }
            }
            // 0x58 pairs firmwareRev (0x8) with the invalidate and view-model bits.
            if ((dirtyFlags & 0x58L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.firmwareRev
                    ViewModelFirmwareRev = ViewModel.getFirmwareRev();
                }
                updateRegistration(3, ViewModelFirmwareRev);

                if (ViewModelFirmwareRev != null) {
                    // read ViewModel.firmwareRev.get()
                    ViewModelFirmwareRevGet = ViewModelFirmwareRev.get();
                }
            }
        }
        // Fixed row content, written only when the invalidate bit is set: labels from string
        // resources, body font color and hidden arrows.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView11.setFirstText(getRoot().getResources().getString(R.string.easydens_interaction_serial_nr));
            this.mboundView11.setSecondTextColor(getColorFromResource(getRoot(), R.color.fontBody));
            this.mboundView11.setHideArrow(true);
            this.mboundView12.setFirstText(getRoot().getResources().getString(R.string.easydens_interaction_board_serial_nr));
            this.mboundView12.setSecondTextColor(getColorFromResource(getRoot(), R.color.fontBody));
            this.mboundView12.setHideArrow(true);
            this.mboundView13.setFirstText(getRoot().getResources().getString(R.string.easydens_interaction_firmware_rev));
            this.mboundView13.setSecondTextColor(getColorFromResource(getRoot(), R.color.fontBody));
            this.mboundView13.setHideArrow(true);
            this.mboundView14.setFirstText(getRoot().getResources().getString(R.string.easydens_interaction_software_rev));
            this.mboundView14.setSecondTextColor(getColorFromResource(getRoot(), R.color.fontBody));
            this.mboundView14.setHideArrow(true);
            this.mboundView15.setFirstText(getRoot().getResources().getString(R.string.model));
            this.mboundView15.setSecondTextColor(getColorFromResource(getRoot(), R.color.fontBody));
            this.mboundView15.setHideArrow(true);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView11.setSecondText(ViewModelSerialNumberGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView12.setSecondText(ViewModelBoardSerialNumber);
            // The same boolean goes to the board serial row root and to the divider, so both
            // receive identical visibility input on every pass.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView12.getRoot(), ViewModelBoardSerialNumberNotEmpty);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView2, ViewModelBoardSerialNumberNotEmpty);
        }
        // Firmware revision goes to row 13 and software revision to row 14, the reverse of their
        // flag order.
        if ((dirtyFlags & 0x58L) != 0) {

            this.mboundView13.setSecondText(ViewModelFirmwareRevGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView14.setSecondText(ViewModelSoftwareRevGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.mboundView15.setSecondText(ViewModelModelNrGet);
        }
        // Running the rows now applies the setters above in this same pass instead of waiting for
        // each row's own scheduled rebind.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    /**
     * Bit meanings are listed below; the all-ones start value is replaced by invalidateAll in the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.serialNumber
        flag 1 (0x2L): viewModel.softwareRev
        flag 2 (0x4L): viewModel.modelNr
        flag 3 (0x8L): viewModel.firmwareRev
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.boardSerialNumber
        flag 6 (0x40L): null
    flag mapping end*/
}
