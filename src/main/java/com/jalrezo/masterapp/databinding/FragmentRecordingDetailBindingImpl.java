/*
 * Binds a RecordingDetailViewModel to a detail screen built from a FrameLayout root, a
 * LinearLayout holding five included form rows (four standard elements and one measurement value),
 * and three dividers. Eight observable view model fields and the view model itself are watched in
 * local slots 0–8. A change in slot N sets bit 1<<N in mDirtyFlags, and executeBindings later
 * reads the flags, re-reads only the fields whose masks match, pushes the values into the included
 * bindings and then runs their own pending bindings. Bit 0x200 is set only by invalidateAll, which
 * the constructor calls, and it alone drives the fixed row labels.
 */
package com.jalrezo.masterapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class FragmentRecordingDetailBindingImpl extends FragmentRecordingDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 10 slots to match the size of the bindings array; the five included
        // layouts are placed inside container index 1 (the LinearLayout) and take binding slots
        // 5–9 in the order listed, so slot 7 is the measurement value row and slots 5, 6, 8 and 9
        // are standard elements.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_form_standard_element", "layout_form_standard_element", "layout_form_measurement_value", "layout_form_standard_element", "layout_form_standard_element"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {R.layout.layout_form_standard_element,
                R.layout.layout_form_standard_element,
                R.layout.layout_form_measurement_value,
                R.layout.layout_form_standard_element,
                R.layout.layout_form_standard_element});
        // Leaving this null means no view is looked up by its id; every view used below is reached
        // through its index in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView11;
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView12;
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormMeasurementValueBinding mboundView13;
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView14;
    @NonNull
    private final com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding mboundView15;
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView2;
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView3;
    @NonNull
    private final com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider mboundView4;

    public FragmentRecordingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-element array: index 0 is the
        // root FrameLayout, 1 the LinearLayout, 2–4 the dividers and 5–9 the included bindings,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRecordingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the base class is the number of local observable slots, which must cover
        // ids 0–8 used by updateRegistration and updateLiveDataRegistration below.
        super(bindingComponent, root, 9
            );
        // Each plain view has its tag cleared once it has been mapped, so the tag mapBindings used
        // to find it is not left on the view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[5];
        // Registering each included binding as contained makes it a child of this binding; the
        // five children are also invalidated, checked and executed by the overrides below.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.jalrezo.masterapp.databinding.LayoutFormMeasurementValueBinding) bindings[7];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[8];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding) bindings[9];
        setContainedBinding(this.mboundView15);
        this.mboundView2 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last, after every field is assigned, schedules a first pass that
        // sets the labels and reads every view model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 9 (0x200). Every field mask in
                // executeBindings (0x301 through 0x380) includes 0x200; for example 0x200 & 0x301
                // = 0x200, which is non-zero, so a full invalidation re-reads every field as well
                // as setting the labels.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own dirty state, so they are invalidated too; otherwise
        // values they computed themselves would not be refreshed.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        // Schedules executeBindings to run later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change in this binding or in any one of the five children counts as
            // pending; the children are checked only when the own flags are zero.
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
        boolean variableSet = true;
        // Only variable id 88 (the view model) is handled here; any other id returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.all_recordings.viewmodels.RecordingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.all_recordings.viewmodels.RecordingDetailViewModel ViewModel) {
        // Watches the new view model in slot 8, replacing whatever object was registered there
        // before; passing null leaves slot 8 with nothing to watch.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every field mask (0x100 & 0x380 = 0x100), so a new view model
            // makes all eight fields be re-read and re-registered. The fixed labels under 0x200
            // are not set again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to each child binding. LiveData registrations, such as
        // measureUnit in slot 3, only receive updates while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration. Each case sets the flag bit 1<<slot, and
        // an unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowUnCorrectedValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMeasureUnit((androidx.lifecycle.MutableLiveData<com.jalrezo.masterapp.measurement.models.BaseMeasureUnit>) object, fieldId);
            case 4 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAlcoholCorrectedValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTemperature((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelOriginalBrixValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.all_recordings.viewmodels.RecordingDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelUnit, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField and ObservableBoolean report
        // on set(). Any other id returns false and leaves the flags untouched; the same rule holds
        // in the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUnCorrectedValue(androidx.databinding.ObservableBoolean ViewModelShowUnCorrectedValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasureUnit(androidx.lifecycle.MutableLiveData<com.jalrezo.masterapp.measurement.models.BaseMeasureUnit> ViewModelMeasureUnit, int fieldId) {
        // A LiveData value change is also reported here with field id 0 and marks bit 0x8, the
        // measureUnit flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlcoholCorrectedValue(androidx.databinding.ObservableField<java.lang.String> ViewModelAlcoholCorrectedValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperature(androidx.databinding.ObservableField<java.lang.String> ViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginalBrixValue(androidx.databinding.ObservableField<java.lang.String> ViewModelOriginalBrixValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.all_recordings.viewmodels.RecordingDetailViewModel ViewModel, int fieldId) {
        // Only a whole-object notification from the view model (field id 0) marks bit 0x100.
        // Notifications for single properties of the view model are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // is running sets fresh bits for the next pass instead of being cleared with this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUnitGet = null;
        boolean viewModelShowUnCorrectedValueGet = false;
        java.lang.String viewModelValueGet = null;
        androidx.lifecycle.MutableLiveData<com.jalrezo.masterapp.measurement.models.BaseMeasureUnit> viewModelMeasureUnit = null;
        boolean viewModelMeasureUnitSupportsHigherResolution = false;
        java.lang.String viewModelDateGet = null;
        java.lang.String viewModelAlcoholCorrectedValueGet = null;
        boolean viewModelAlcoholCorrectedValueGetIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperature = null;
        androidx.databinding.ObservableBoolean viewModelShowUnCorrectedValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOriginalBrixValue = null;
        java.lang.String viewModelOriginalBrixValueGet = null;
        java.lang.String viewModelTemperatureGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAlcoholCorrectedValue = null;
        boolean viewModelOriginalBrixValueGetIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        com.jalrezo.masterapp.projects.all_recordings.viewmodels.RecordingDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        com.jalrezo.masterapp.measurement.models.BaseMeasureUnit viewModelMeasureUnitGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnit = null;

        // 0x3ff covers bits 0–9, so this block is skipped only when none of the field, view model
        // or init bits are set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block uses the same kind of mask: the field's own bit plus 0x100 (view model)
            // plus 0x200 (init). Here 0x301 = 0x1 | 0x100 | 0x200 for unit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unit
                        viewModelUnit = viewModel.getUnit();
                    }
                    // Registration runs even when the field is null. If the view model is null,
                    // slot 0 stops watching its old field; if the view model returned a new field
                    // instance, the slot moves to that instance.
                    updateRegistration(0, viewModelUnit);


                    if (viewModelUnit != null) {
                        // read viewModel.unit.get()
                        viewModelUnitGet = viewModelUnit.get();
                    }
            }
            // If either the view model or its showUnCorrectedValue field is null, the value stays
            // false, so the measurement row and its divider are passed false.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUnCorrectedValue
                        viewModelShowUnCorrectedValue = viewModel.getShowUnCorrectedValue();
                    }
                    updateRegistration(1, viewModelShowUnCorrectedValue);


                    if (viewModelShowUnCorrectedValue != null) {
                        // read viewModel.showUnCorrectedValue.get()
                        viewModelShowUnCorrectedValueGet = viewModelShowUnCorrectedValue.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                    }
                    updateRegistration(2, viewModelValue);


                    if (viewModelValue != null) {
                        // read viewModel.value.get()
                        viewModelValueGet = viewModelValue.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.measureUnit
                        viewModelMeasureUnit = viewModel.getMeasureUnit();
                    }
                    // measureUnit is LiveData, so it is registered through
                    // updateLiveDataRegistration, which needs the lifecycle owner set above in
                    // order to observe it.
                    updateLiveDataRegistration(3, viewModelMeasureUnit);


                    if (viewModelMeasureUnit != null) {
                        // read viewModel.measureUnit.getValue()
                        viewModelMeasureUnitGetValue = viewModelMeasureUnit.getValue();
                    }


                    // When there is no view model, no LiveData or no current value,
                    // supportsHigherResolution stays false and the measurement row is told it is
                    // not high resolution.
                    if (viewModelMeasureUnitGetValue != null) {
                        // read viewModel.measureUnit.getValue().getSupportsHigherResolution()
                        viewModelMeasureUnitSupportsHigherResolution = viewModelMeasureUnitGetValue.getSupportsHigherResolution();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateRegistration(4, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            // Despite its name, viewModelAlcoholCorrectedValueGetIsEmpty holds the negation of
            // TextUtils.isEmpty: null or "" gives false, and "12.5" gives true. The same holds for
            // the original brix flag at the next-but-one block.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alcoholCorrectedValue
                        viewModelAlcoholCorrectedValue = viewModel.getAlcoholCorrectedValue();
                    }
                    updateRegistration(5, viewModelAlcoholCorrectedValue);


                    if (viewModelAlcoholCorrectedValue != null) {
                        // read viewModel.alcoholCorrectedValue.get()
                        viewModelAlcoholCorrectedValueGet = viewModelAlcoholCorrectedValue.get();
                    }


                    // read !TextUtils.isEmpty(viewModel.alcoholCorrectedValue.get())
                    viewModelAlcoholCorrectedValueGetIsEmpty = !TextUtils.isEmpty(viewModelAlcoholCorrectedValueGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperature
                        viewModelTemperature = viewModel.getTemperature();
                    }
                    updateRegistration(6, viewModelTemperature);


                    if (viewModelTemperature != null) {
                        // read viewModel.temperature.get()
                        viewModelTemperatureGet = viewModelTemperature.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.originalBrixValue
                        viewModelOriginalBrixValue = viewModel.getOriginalBrixValue();
                    }
                    updateRegistration(7, viewModelOriginalBrixValue);


                    if (viewModelOriginalBrixValue != null) {
                        // read viewModel.originalBrixValue.get()
                        viewModelOriginalBrixValueGet = viewModelOriginalBrixValue.get();
                    }


                    // read !TextUtils.isEmpty(viewModel.originalBrixValue.get())
                    viewModelOriginalBrixValueGetIsEmpty = !TextUtils.isEmpty(viewModelOriginalBrixValueGet);
            }
        }
        // The row titles come from string resources and are set only on the init bit, so they are
        // written once per invalidateAll and not on each view model change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView11.setFirstText(getRoot().getResources().getString(R.string.recording_detail_measured_brix));
            this.mboundView11.setHideArrow(true);
            this.mboundView12.setFirstText(getRoot().getResources().getString(R.string.recording_detail_alcohol_corrected_value));
            this.mboundView12.setHideArrow(true);
            this.mboundView13.setTitle(getRoot().getResources().getString(R.string.value));
            this.mboundView14.setFirstText(getRoot().getResources().getString(R.string.temperature));
            this.mboundView14.setHideArrow(true);
            this.mboundView15.setFirstText(getRoot().getResources().getString(R.string.date_and_time));
            this.mboundView15.setHideArrow(true);
        }
        // One boolean drives the brix row root and divider mboundView2 together, so the two are
        // toggled in step whenever the original brix text changes between empty and non-empty.
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView11.setSecondText(viewModelOriginalBrixValueGet);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView11.getRoot(), viewModelOriginalBrixValueGetIsEmpty);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView2, viewModelOriginalBrixValueGetIsEmpty);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView12.setSecondText(viewModelAlcoholCorrectedValueGet);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView12.getRoot(), viewModelAlcoholCorrectedValueGetIsEmpty);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView3, viewModelAlcoholCorrectedValueGetIsEmpty);
        }
        // The value, unit and resolution of the measurement row each use their own mask, so a
        // change to one field does not re-set the other two.
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView13.setValue(viewModelValueGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView13.setUnit(viewModelUnitGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView13.setIsHighResolution(viewModelMeasureUnitSupportsHigherResolution);
        }
        // showUnCorrectedValue toggles the measurement row and divider mboundView4 as a pair, the
        // same way the brix and alcohol-corrected rows are paired with their dividers.
        if ((dirtyFlags & 0x302L) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView13.getRoot(), viewModelShowUnCorrectedValueGet);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView4, viewModelShowUnCorrectedValueGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView14.setSecondText(viewModelTemperatureGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView15.setSecondText(viewModelDateGet);
        }
        // The child bindings are executed after all setters above, so values pushed into the
        // included rows reach their views in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unit
        flag 1 (0x2L): viewModel.showUnCorrectedValue
        flag 2 (0x4L): viewModel.value
        flag 3 (0x8L): viewModel.measureUnit
        flag 4 (0x10L): viewModel.date
        flag 5 (0x20L): viewModel.alcoholCorrectedValue
        flag 6 (0x40L): viewModel.temperature
        flag 7 (0x80L): viewModel.originalBrixValue
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
