/*
 * Binds the measurement-unit fragment layout to a MeasurementUnitViewModel. Two included
 * units-container bindings sit under a ConstraintLayout, with a TabLayout beside them.
 * setViewModel and five observer callbacks set bits in mDirtyFlags under a lock on this.
 * executeBindings snapshots and clears those bits, reads the view model's two ObservableBooleans,
 * shows exactly one container and drives the tab layout, then hands the view model to both
 * containers and runs their bindings. invalidateAll sets a bit that every mask in executeBindings
 * includes, so it forces a complete pass.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.BR;

public class FragmentMeasurementUnitBindingImpl extends FragmentMeasurementUnitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. setIncludes places the same layout twice, at slots 3 and 4, inside
        // the ConstraintLayout at slot 2; the two copies differ only by slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"layout_measurement_unit_units_container", "layout_measurement_unit_units_container"},
            new int[] {3, 4},
            new int[] {com.jalrezo.masterapp.R.layout.layout_measurement_unit_units_container, com.jalrezo.masterapp.R.layout.layout_measurement_unit_units_container});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentMeasurementUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no view ids, every slot is filled from tags: 0 is the root LinearLayout, 1 the tab
        // layout, 2 the ConstraintLayout, and 3 and 4 the two containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMeasurementUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: 0 and 1 are the containers, 2 and 3 the two ObservableBooleans, and 4
        // the view model itself.
        super(bindingComponent, root, 5
            , (com.jalrezo.masterapp.databinding.LayoutMeasurementUnitUnitsContainerBinding) bindings[3]
            , (com.jalrezo.masterapp.databinding.LayoutMeasurementUnitUnitsContainerBinding) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        // Both containers are registered as children before invalidateAll runs, so the first pass
        // reaches them.
        setContainedBinding(this.densityUnits);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.refractiveIndexUnits);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x3c, 0x34, 0x38, 0x30),
                // so each branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        densityUnits.invalidateAll();
        // Both children are invalidated as well, so a full refresh reaches every units-container
        // view.
        refractiveIndexUnits.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Own bits are checked first, then each child in turn; the first one with pending
                // bindings answers true.
                return true;
            }
        }
        if (densityUnits.hasPendingBindings()) {
            return true;
        }
        if (refractiveIndexUnits.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            // Id 88 is the only variable accepted; any other id returns false and is left alone.
            setViewModel((com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel ViewModel) {
        // Moves the slot-4 observer from the old view model to the new one; a null argument leaves
        // nothing observed in that slot.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside masks 0x34, 0x38 and 0x30, so both booleans are read again and
            // the containers receive the new model.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding that property 88 changed, then schedules a pass.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so any LiveData they bind follows this
        // fragment's lifecycle.
        densityUnits.setLifecycleOwner(lifecycleOwner);
        refractiveIndexUnits.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id has its own dirty bit: id n sets bit 1 << n, so id 3 (showEasyDens)
        // sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeDensityUnits((com.jalrezo.masterapp.databinding.LayoutMeasurementUnitUnitsContainerBinding) object, fieldId);
            case 1 :
                return onChangeRefractiveIndexUnits((com.jalrezo.masterapp.databinding.LayoutMeasurementUnitUnitsContainerBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowDeviceSegmentedControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowEasyDens((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDensityUnits(com.jalrezo.masterapp.databinding.LayoutMeasurementUnitUnitsContainerBinding DensityUnits, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRefractiveIndexUnits(com.jalrezo.masterapp.databinding.LayoutMeasurementUnitUnitsContainerBinding RefractiveIndexUnits, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowDeviceSegmentedControl(androidx.databinding.ObservableBoolean ViewModelShowDeviceSegmentedControl, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean notifies with BR._all when its value changes, so a toggle of this
            // flag arrives here and sets 0x4.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowEasyDens(androidx.databinding.ObservableBoolean ViewModelShowEasyDens, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so bits set while the pass runs survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowEasyDensViewGONEViewVISIBLE = 0;
        com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;
        int viewModelShowEasyDensViewGONE = 0;
        int viewModelShowEasyDensViewVISIBLEViewGONE = 0;
        boolean viewModelShowDeviceSegmentedControlGet = false;
        androidx.databinding.ObservableBoolean viewModelShowDeviceSegmentedControl = null;
        androidx.databinding.ObservableBoolean viewModelShowEasyDens = null;
        boolean viewModelShowEasyDensGet = false;

        if ((dirtyFlags & 0x3cL) != 0) {


            // 0x34 covers this flag's own bit (0x4), a replaced view model (0x10) and a full
            // invalidate (0x20).
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDeviceSegmentedControl
                    viewModelShowDeviceSegmentedControl = viewModel.getShowDeviceSegmentedControl();
                }
                // Registering again on each pass keeps slot 2 on the current ObservableBoolean.
                // With a null view model the slot is cleared and the value stays false.
                updateRegistration(2, viewModelShowDeviceSegmentedControl);


                if (viewModelShowDeviceSegmentedControl != null) {
                    // read viewModel.showDeviceSegmentedControl.get()
                    viewModelShowDeviceSegmentedControlGet = viewModelShowDeviceSegmentedControl.get();
                }
            }
            // Same pattern for showEasyDens, using slot 3 and mask 0x38.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showEasyDens
                        viewModelShowEasyDens = viewModel.getShowEasyDens();
                    }
                    updateRegistration(3, viewModelShowEasyDens);


                    if (viewModelShowEasyDens != null) {
                        // read viewModel.showEasyDens.get()
                        viewModelShowEasyDensGet = viewModelShowEasyDens.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelShowEasyDensGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showEasyDens.get() ? View.VISIBLE : View.GONE
                    viewModelShowEasyDensViewVISIBLEViewGONE = ((viewModelShowEasyDensGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showEasyDens.get() ? View.GONE : View.VISIBLE
                    viewModelShowEasyDensViewGONE = ((viewModelShowEasyDensGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showEasyDens.get() ? View.GONE : View.VISIBLE
                    viewModelShowEasyDensViewGONEViewVISIBLE = viewModelShowEasyDensViewGONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

                // The model is pushed to both containers only when it was replaced or on a full
                // invalidate; toggling either boolean alone does not resend it.
                this.densityUnits.setViewModel(viewModel);
                this.refractiveIndexUnits.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The two visibilities are opposite. With showEasyDens true, the density container is
            // VISIBLE and the refractive-index container GONE; false, or a null view model, gives
            // the reverse.
            this.densityUnits.getRoot().setVisibility(viewModelShowEasyDensViewVISIBLEViewGONE);
            this.refractiveIndexUnits.getRoot().setVisibility(viewModelShowEasyDensViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The boolean goes to the app's setVisibility binding adapter; with a null view model
            // it is false.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.tabLayout, viewModelShowDeviceSegmentedControlGet);
        }
        executeBindingsOn(densityUnits);
        executeBindingsOn(refractiveIndexUnits);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): densityUnits
        flag 1 (0x2L): refractiveIndexUnits
        flag 2 (0x4L): viewModel.showDeviceSegmentedControl
        flag 3 (0x8L): viewModel.showEasyDens
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showEasyDens ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.showEasyDens ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.showEasyDens.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showEasyDens.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
