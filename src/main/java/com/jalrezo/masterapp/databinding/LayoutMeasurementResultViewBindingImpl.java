/*
 * Connects a measurement-result layout to a MeasurementViewModel. The root ConstraintLayout holds
 * two value TextViews, a line view and two included unit-bubble bindings, one primary and one
 * secondary. Observable fields read from the view model are registered under local ids 0 to 10,
 * and onFieldChange turns each change into one bit of mDirtyFlags. After requestRebind,
 * executeBindings takes and clears those bits. It re-reads only the view-model fields whose masks
 * are hit and pushes the values into the text views and the two bubbles. invalidateAll and
 * setLifecycleOwner also forward to both included bindings, and executeBindings ends by running
 * theirs.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;

public class LayoutMeasurementResultViewBindingImpl
        extends LayoutMeasurementResultViewBinding {

    /**
     * Tells mapBindings which binding slots of the root layout are filled by included layouts;
     * built once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots so mapBindings can pick those views out by id; only
     * R.id.line is listed, at slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 and 2 the value TextViews, 3 and 4 the included bubbles, 5
        // the line view, matching the indices the private constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under slot 0 and use the same layout, so the primary and
        // secondary bubble differ only by slot 3 versus 4.
        sIncludes.setIncludes(0,
                new String[]{"layout_measure_unit_bubble", "layout_measure_unit_bubble"},
                new int[]{3, 4},
                new int[]{R.layout.layout_measure_unit_bubble, R.layout.layout_measure_unit_bubble});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
    }

    /**
     * The root ConstraintLayout taken from slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and fills a 6-element array from the two tables above, which the
     * private constructor then unpacks by index.
     */
    public LayoutMeasurementResultViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutMeasurementResultViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        // 11 is the number of local observable ids, 0 to 10, used by updateRegistration and
        // onFieldChange; slots 5, 3, 1, 4 and 2 are handed to the parent constructor in that
        // order.
        super(bindingComponent, root, 11
                , (android.view.View) bindings[5]
                , (com.jalrezo.masterapp.databinding.LayoutMeasureUnitBubbleBinding) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.jalrezo.masterapp.databinding.LayoutMeasureUnitBubbleBinding) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each included binding as contained by this one, which executeBindingsOn relies on
        // to run its bindings within this binding's pass.
        setContainedBinding(this.primaryUnit);
        this.primaryUnitValue.setTag(null);
        setContainedBinding(this.secondaryUnit);
        this.secondaryUnitValue.setTag(null);
        // invalidateAll comes last because it requests the first rebind, which reads the fields
        // assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own dirty state, so each is invalidated separately
        // before the rebind is requested.
        primaryUnit.invalidateAll();
        secondaryUnit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primaryUnit.hasPendingBindings()) {
            return true;
        }
        if (secondaryUnit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model as local id 10, replacing the previous registration, then sets bit
     * 10 (0x400), which is in every mask. The next pass therefore re-fetches each ObservableField
     * from the new model. With null, every target gets null text and a false flag.
     */
    public void setViewModel(@Nullable com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel ViewModel) {
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding that property 88 changed, then schedules the rebind.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both included bindings share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        primaryUnit.setLifecycleOwner(lifecycleOwner);
        secondaryUnit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSecondaryUnit((com.jalrezo.masterapp.databinding.LayoutMeasureUnitBubbleBinding) object, fieldId);
            case 1:
                return onChangeViewModelMeasurementResultTemperatureUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelMeasurementResultTemperature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelMeasurementResultUnitSecondLine((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelMeasurementResultUnitFirstLine((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelMeasurementResultValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelMeasurementResultTemperatureSupportsHigherResolution((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelMeasurementSupportsHigherResolution((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelMeasurementResultSecondaryUnitSecondLine((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangePrimaryUnit((com.jalrezo.masterapp.databinding.LayoutMeasureUnitBubbleBinding) object, fieldId);
            case 10:
                return onChangeViewModel((com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Like every onChange method here, only fieldId 0, the id for a change to the whole object,
     * sets a bit and returns true. Bit 0 is in no mask of executeBindings, so it calls no setter
     * here; only executeBindingsOn acts on it.
     */
    private boolean onChangeSecondaryUnit(com.jalrezo.masterapp.databinding.LayoutMeasureUnitBubbleBinding SecondaryUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 (0x2) selects the temperature-unit block, which feeds secondaryUnit's first line.
     */
    private boolean onChangeViewModelMeasurementResultTemperatureUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementResultTemperatureUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 (0x4) shares mask 0xc44 with bit 6, so a new temperature text also re-reads its
     * higher-resolution flag before higherResolutionText runs.
     */
    private boolean onChangeViewModelMeasurementResultTemperature(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementResultTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 (0x8) drives primaryUnit's second line through mask 0xc08.
     */
    private boolean onChangeViewModelMeasurementResultUnitSecondLine(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementResultUnitSecondLine, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 (0x10) drives primaryUnit's first line through mask 0xc10.
     */
    private boolean onChangeViewModelMeasurementResultUnitFirstLine(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementResultUnitFirstLine, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 (0x20) shares mask 0xca0 with bit 7, so the value text and its flag are re-read
     * together for primaryUnitValue.
     */
    private boolean onChangeViewModelMeasurementResultValue(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementResultValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6 (0x40) re-reads the temperature text as well, since both feed one higherResolutionText
     * call.
     */
    private boolean onChangeViewModelMeasurementResultTemperatureSupportsHigherResolution(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMeasurementResultTemperatureSupportsHigherResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 (0x80) likewise triggers a re-read of measurementResultValue along with the flag.
     */
    private boolean onChangeViewModelMeasurementSupportsHigherResolution(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMeasurementSupportsHigherResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 (0x100) drives secondaryUnit's second line through mask 0xd00.
     */
    private boolean onChangeViewModelMeasurementResultSecondaryUnitSecondLine(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementResultSecondaryUnitSecondLine, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 (0x200) plays the same role for the primary bubble as bit 0 and likewise matches no
     * mask.
     */
    private boolean onChangePrimaryUnit(com.jalrezo.masterapp.databinding.LayoutMeasureUnitBubbleBinding PrimaryUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 (0x400) is the bit setViewModel sets; since every mask contains it, a whole-object
     * change on the view model refreshes every target.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false; a value reaches a view only when the mask that read it
        // also guards its setter, so skipped blocks never push these defaults.
        java.lang.String viewModelMeasurementResultTemperatureUnitGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementResultTemperature = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMeasurementResultTemperatureSupportsHigherResolution = null;
        java.lang.String viewModelMeasurementResultTemperatureGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementResultUnitSecondLine = null;
        java.lang.String viewModelMeasurementResultUnitSecondLineGet = null;
        com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementResultUnitFirstLine = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementResultTemperatureUnit = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementResultValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMeasurementSupportsHigherResolution = null;
        java.lang.String viewModelMeasurementResultUnitFirstLineGet = null;
        java.lang.String viewModelMeasurementResultSecondaryUnitSecondLineGet = null;
        java.lang.String viewModelMeasurementResultValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementResultSecondaryUnitSecondLine = null;

        boolean viewModelMeasurementResultTemperatureSupportsHigherResolutionGetBoolean = false;
        boolean viewModelMeasurementResultValueGetBoolean = false;

        // 0xdfe is every used bit except 0 and 9, the included-binding bits, which need no
        // view-model reads.
        if ((dirtyFlags & 0xdfeL) != 0) {


            if ((dirtyFlags & 0xc02L) != 0) {

                    // updateRegistration runs even with a null view model, so the previous field
                    // stops being observed and id 1 is left unregistered.
                    if (viewModel != null) {
                        // read view model.measurementResultTemperatureUnit
                        viewModelMeasurementResultTemperatureUnit = viewModel.getMeasurementResultTemperatureUnit();
                    }
                    updateRegistration(1, viewModelMeasurementResultTemperatureUnit);


                // A missing field leaves the text null, and null is passed on to the setter.
                if (viewModelMeasurementResultTemperatureUnit != null) {
                    // read view model.measurementResultTemperatureUnit.get()
                    viewModelMeasurementResultTemperatureUnitGet = viewModelMeasurementResultTemperatureUnit.get();
                }
            }
            // Both observables of this group are re-registered, so a later change to either sets
            // its own bit, 2 or 6, and each of those hits this mask.
            if ((dirtyFlags & 0xc44L) != 0) {

                    if (viewModel != null) {
                        // read view model.measurementResultTemperature
                        viewModelMeasurementResultTemperature = viewModel.getMeasurementResultTemperature();
                        // read view model.measurementResultTemperatureSupportsHigherResolution
                        viewModelMeasurementResultTemperatureSupportsHigherResolution = viewModel.getMeasurementResultTemperatureSupportsHigherResolution();
                    }
                    updateRegistration(2, viewModelMeasurementResultTemperature);
                    updateRegistration(6, viewModelMeasurementResultTemperatureSupportsHigherResolution);


                // safeUnbox below turns a null Boolean, from a missing field or an unset value,
                // into false.
                if (viewModelMeasurementResultTemperature != null) {
                    // read view model.measurementResultTemperature.get()
                    viewModelMeasurementResultTemperatureGet = viewModelMeasurementResultTemperature.get();
                }

                    // read view model.measurementResultTemperatureSupportsHigherResolution.get()
                    viewModelMeasurementResultTemperatureSupportsHigherResolutionGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMeasurementResultTemperatureSupportsHigherResolution != null ? viewModelMeasurementResultTemperatureSupportsHigherResolution.get() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read view model.measurementResultUnitSecondLine
                        viewModelMeasurementResultUnitSecondLine = viewModel.getMeasurementResultUnitSecondLine();
                    }
                    updateRegistration(3, viewModelMeasurementResultUnitSecondLine);


                if (viewModelMeasurementResultUnitSecondLine != null) {
                    // read view model.measurementResultUnitSecondLine.get()
                    viewModelMeasurementResultUnitSecondLineGet = viewModelMeasurementResultUnitSecondLine.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read view model.measurementResultUnitFirstLine
                        viewModelMeasurementResultUnitFirstLine = viewModel.getMeasurementResultUnitFirstLine();
                    }
                    updateRegistration(4, viewModelMeasurementResultUnitFirstLine);


                if (viewModelMeasurementResultUnitFirstLine != null) {
                    // read view model.measurementResultUnitFirstLine.get()
                    viewModelMeasurementResultUnitFirstLineGet = viewModelMeasurementResultUnitFirstLine.get();
                }
            }
            // viewModelMeasurementResultValueGetBoolean receives the unboxed
            // measurementSupportsHigherResolution flag that goes with measurementResultValue.
            if ((dirtyFlags & 0xca0L) != 0) {

                    if (viewModel != null) {
                        // read view model.measurementResultValue
                        viewModelMeasurementResultValue = viewModel.getMeasurementResultValue();
                        // read view model.measurementSupportsHigherResolution
                        viewModelMeasurementSupportsHigherResolution = viewModel.getMeasurementSupportsHigherResolution();
                    }
                    updateRegistration(5, viewModelMeasurementResultValue);
                    updateRegistration(7, viewModelMeasurementSupportsHigherResolution);


                if (viewModelMeasurementResultValue != null) {
                    // read view model.measurementResultValue.get()
                    viewModelMeasurementResultValueGet = viewModelMeasurementResultValue.get();
                }

                    // read view model.measurementSupportsHigherResolution.get()
                    viewModelMeasurementResultValueGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMeasurementSupportsHigherResolution != null ? viewModelMeasurementSupportsHigherResolution.get() : null);
            }
            // Bit 8 alone drives this block; 0xd00 has no partner field bit.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read view model.measurementResultSecondaryUnitSecondLine
                        viewModelMeasurementResultSecondaryUnitSecondLine = viewModel.getMeasurementResultSecondaryUnitSecondLine();
                    }
                    updateRegistration(8, viewModelMeasurementResultSecondaryUnitSecondLine);


                if (viewModelMeasurementResultSecondaryUnitSecondLine != null) {
                    // read view model.measurementResultSecondaryUnitSecondLine.get()
                    viewModelMeasurementResultSecondaryUnitSecondLineGet = viewModelMeasurementResultSecondaryUnitSecondLine.get();
                }
            }
        }
        // Apply phase: each setter is guarded by the same mask as its read block above.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.primaryUnit.setUnitFirstLine(viewModelMeasurementResultUnitFirstLineGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.primaryUnit.setUnitSecondLine(viewModelMeasurementResultUnitSecondLineGet);
        }
        // Text and flag go in one call, so both are refreshed whenever either bit 5 or 7 is set.
        if ((dirtyFlags & 0xca0L) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.higherResolutionText(this.primaryUnitValue, viewModelMeasurementResultValueGet, viewModelMeasurementResultValueGetBoolean);
        }
        // The secondary bubble's first line comes from measurementResultTemperatureUnit.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.secondaryUnit.setUnitFirstLine(viewModelMeasurementResultTemperatureUnitGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.secondaryUnit.setUnitSecondLine(viewModelMeasurementResultSecondaryUnitSecondLineGet);
        }
        if ((dirtyFlags & 0xc44L) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.higherResolutionText(this.secondaryUnitValue, viewModelMeasurementResultTemperatureGet, viewModelMeasurementResultTemperatureSupportsHigherResolutionGetBoolean);
        }
        // The included bindings run last, after this pass has given them new values.
        executeBindingsOn(primaryUnit);
        executeBindingsOn(secondaryUnit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryUnit
        flag 1 (0x2L): viewModel.measurementResultTemperatureUnit
        flag 2 (0x4L): viewModel.measurementResultTemperature
        flag 3 (0x8L): viewModel.measurementResultUnitSecondLine
        flag 4 (0x10L): viewModel.measurementResultUnitFirstLine
        flag 5 (0x20L): viewModel.measurementResultValue
        flag 6 (0x40L): viewModel.measurementResultTemperatureSupportsHigherResolution
        flag 7 (0x80L): viewModel.measurementSupportsHigherResolution
        flag 8 (0x100L): viewModel.measurementResultSecondaryUnitSecondLine
        flag 9 (0x200L): primaryUnit
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
