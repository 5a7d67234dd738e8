/*
 * Binds one row of the all-recordings list to a ProjectAllRecordingsItemViewModel, showing its
 * value, unit, ABV and date and toggling the edit-mode selection markers. The view model and seven
 * of its observable fields each own a local slot (0–7) and a dirty bit, and onFieldChange turns a
 * change in a slot into that slot's bit. executeBindings reads the bits, registers the observable
 * fields it reads, computes texts, colours and visibilities, and applies only the groups whose
 * masks meet the pending bits. itemChecked is read through a plain getter and is not observed, so
 * the row background refreshes only when the view model is set, reports a whole-object change, or
 * everything is invalidated.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class ItemViewAllRecordingsRecordBindingImpl extends ItemViewAllRecordingsRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These three views, at array slots 2, 3 and 7, have no field in the superclass, so this class
     * keeps them in order to set their visibility.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public ItemViewAllRecordingsRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array to the nine views cast below, slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemViewAllRecordingsRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 reserves observable slots 0–7 for onFieldChange: four string fields, the view
        // model at slot 4, and three boolean fields.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.itemViewAllRecordingsRecord.setTag(null);
        this.itemViewAllRecordingsRecordCheckboxContainer.setTag(null);
        this.itemViewAllRecordingsRecordRecordingsAbvTv.setTag(null);
        this.itemViewAllRecordingsRecordRecordingsDateTv.setTag(null);
        this.itemViewAllRecordingsRecordRecordingsUnitTv.setTag(null);
        this.itemViewAllRecordingsRecordRecordingsValueTv.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings (0x1ff, 0x191, 0x112, 0x114,
                // 0x118, 0x130, 0x150, 0x110), so a single pass rebinds every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 88 is accepted, the same id setViewModel notifies; any other id returns false
        // and changes nothing.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsItemViewModel ViewModel) {
        // Slot 4 matches case 4 in onFieldChange; the view model's own observable fields are
        // registered later, when executeBindings reads them.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number identifies which observable changed, and each cast follows the type
        // registered into that slot by executeBindings or setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMeasurementValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAbvValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMeasurementUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsItemViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowFermentationPoint((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelHigherResolutionActive((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementValue(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementValue, int fieldId) {
        // Only field id 0 sets the bit; any other id reports no change and triggers no rebind, and
        // the handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAbvValue(androidx.databinding.ObservableField<java.lang.String> ViewModelAbvValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsItemViewModel ViewModel, int fieldId) {
        // Bit 0x10 is part of every field mask, so a whole-object change on the view model rereads
        // all of its fields, including the unobserved itemChecked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(androidx.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFermentationPoint(androidx.databinding.ObservableBoolean ViewModelShowFermentationPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHigherResolutionActive(androidx.databinding.ObservableBoolean ViewModelHigherResolutionActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets new bits and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelMeasurementValueGet = null;
        boolean viewModelHigherResolutionActiveGet = false;
        java.lang.String viewModelAbvValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGet = null;
        java.lang.String viewModelMeasurementUnitGet = null;
        int viewModelEditModeViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAbvValue = null;
        boolean viewModelAbvValueIsEmpty = false;
        int viewModelAbvValueIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelHigherResolutionActive = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementUnit = null;
        androidx.databinding.ObservableBoolean viewModelEditMode = null;
        boolean viewModelEditModeGet = false;
        androidx.databinding.ObservableBoolean viewModelShowFermentationPoint = null;
        boolean viewModelShowFermentationPointGet = false;
        boolean viewModelItemChecked = false;
        int viewModelItemCheckedBackgroundColor = 0;

        // 0x1ff is the union of the eight slot bits and the all bit; each inner block then narrows
        // it to the bits its own inputs depend on.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Value and higher-resolution flag share one group (0x191) because
            // higherResolutionText takes both, so a change to either one rereads both.
            if ((dirtyFlags & 0x191L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.measurementValue
                        viewModelMeasurementValue = viewModel.getMeasurementValue();
                        // read viewModel.higherResolutionActive
                        viewModelHigherResolutionActive = viewModel.getHigherResolutionActive();
                    }
                    // Slots 0 and 7 are registered on the fields just read, so later changes to
                    // them arrive through onFieldChange; when viewModel is null the fields are
                    // null and the value falls back to null and false.
                    updateRegistration(0, viewModelMeasurementValue);
                    updateRegistration(7, viewModelHigherResolutionActive);


                    if (viewModelMeasurementValue != null) {
                        // read viewModel.measurementValue.get()
                        viewModelMeasurementValueGet = viewModelMeasurementValue.get();
                    }
                    if (viewModelHigherResolutionActive != null) {
                        // read viewModel.higherResolutionActive.get()
                        viewModelHigherResolutionActiveGet = viewModelHigherResolutionActive.get();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.abvValue
                        viewModelAbvValue = viewModel.getAbvValue();
                    }
                    updateRegistration(1, viewModelAbvValue);


                    if (viewModelAbvValue != null) {
                        // read viewModel.abvValue.get()
                        viewModelAbvValueGet = viewModelAbvValue.get();
                    }


                    // read TextUtils.isEmpty(viewModel.abvValue.get())
                    viewModelAbvValueIsEmpty = android.text.TextUtils.isEmpty(viewModelAbvValueGet);
                // TextUtils.isEmpty is true for both null and "", so an abvValue of "5.2" gives
                // VISIBLE while null or "" gives GONE for the ABV text view.
                if((dirtyFlags & 0x112L) != 0) {
                    if(viewModelAbvValueIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read TextUtils.isEmpty(viewModel.abvValue.get()) ? View.GONE : View.VISIBLE
                viewModelAbvValueIsEmptyViewGONEViewVISIBLE = (viewModelAbvValueIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x114L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateRegistration(2, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0x118L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.measurementUnit
                        viewModelMeasurementUnit = viewModel.getMeasurementUnit();
                    }
                    updateRegistration(3, viewModelMeasurementUnit);


                    if (viewModelMeasurementUnit != null) {
                        // read viewModel.measurementUnit.get()
                        viewModelMeasurementUnitGet = viewModelMeasurementUnit.get();
                    }
            }
            // The editMode group 0x130 also drives the two selection-marker views further down,
            // because both of them depend on edit mode.
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editMode
                        viewModelEditMode = viewModel.getEditMode();
                    }
                    updateRegistration(5, viewModelEditMode);


                    if (viewModelEditMode != null) {
                        // read viewModel.editMode.get()
                        viewModelEditModeGet = viewModelEditMode.get();
                    }
                if((dirtyFlags & 0x130L) != 0) {
                    if(viewModelEditModeGet) {
                            // Bit 0x1000 marks edit mode as on; the block at 548 tests it to
                            // decide whether to read itemChecked.
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.editMode.get() ? View.VISIBLE : View.GONE
                viewModelEditModeViewGONEViewVISIBLE = (viewModelEditModeGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFermentationPoint
                        viewModelShowFermentationPoint = viewModel.getShowFermentationPoint();
                    }
                    updateRegistration(6, viewModelShowFermentationPoint);


                    if (viewModelShowFermentationPoint != null) {
                        // read viewModel.showFermentationPoint.get()
                        viewModelShowFermentationPointGet = viewModelShowFermentationPoint.get();
                    }
            }
            // itemChecked comes from a plain getter, so only the view model bit or the all bit
            // (0x110) causes it to be read here.
            if ((dirtyFlags & 0x110L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemChecked
                        viewModelItemChecked = viewModel.getItemChecked();
                    }
                if((dirtyFlags & 0x110L) != 0) {
                    if(viewModelItemChecked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.itemChecked ? @color/projectsAllRecordingsSelectedItemBackground : @android:color/transparent
                    viewModelItemCheckedBackgroundColor = ((viewModelItemChecked) ? (getColorFromResource(itemViewAllRecordingsRecord, R.color.projectsAllRecordingsSelectedItemBackground)) : (getColorFromResource(itemViewAllRecordingsRecord, android.R.color.transparent)));
            }
        }

        boolean viewModelEditModeNotItemChecked = false;
        int viewModelEditModeItemCheckedVisibility = 0;
        int viewModelEditModeNotItemCheckedVisibility = 0;
        // When edit mode is on, itemChecked is read here even if only editMode changed (0x20
        // without 0x10), so !itemChecked is current; with edit mode off it stays false, which
        // cannot change the AND at the 0x130 block.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemChecked
                    viewModelItemChecked = viewModel.getItemChecked();
                }
                if ((dirtyFlags & 0x110L) != 0) {
                    if (viewModelItemChecked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read !viewModel.itemChecked
                viewModelEditModeNotItemChecked = !viewModelItemChecked;
        }

        boolean viewModelEditModeItemChecked = false;
        // viewModelItemChecked here comes from the 0x110 block or the 0x1000 block; when neither
        // of them ran, edit mode is off, so the AND is false whatever itemChecked holds.
        if ((dirtyFlags & 0x130L) != 0) {

                // read viewModel.editMode && viewModel.itemChecked
                viewModelEditModeItemChecked = viewModelEditModeGet && viewModelItemChecked;
                if((dirtyFlags & 0x130L) != 0) {
                    if(viewModelEditModeItemChecked) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read viewModel.editMode && viewModel.itemChecked ? View.VISIBLE : View.GONE
                viewModelEditModeItemCheckedVisibility = (viewModelEditModeItemChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Worked case: editMode true and itemChecked false makes mboundView2 VISIBLE and
        // mboundView3 GONE, itemChecked true swaps them, and editMode false hides both of them
        // along with the checkbox container.
        if ((dirtyFlags & 0x130L) != 0) {

                // read viewModel.editMode && !viewModel.itemChecked
                viewModelEditModeNotItemChecked = viewModelEditModeGet && viewModelEditModeNotItemChecked;
                if((dirtyFlags & 0x130L) != 0) {
                    if(viewModelEditModeNotItemChecked) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read viewModel.editMode && !viewModel.itemChecked ? View.VISIBLE : View.GONE
                viewModelEditModeNotItemCheckedVisibility = (viewModelEditModeNotItemChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // The colour int is wrapped in a drawable: a checked item gets the selected-background
            // colour, and any other item gets the transparent colour, including when the view
            // model is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemViewAllRecordingsRecord, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelItemCheckedBackgroundColor));
        }
        if ((dirtyFlags & 0x130L) != 0) {

            // All three views share one mask, so the checkbox container and the two markers are
            // always updated together.
            this.itemViewAllRecordingsRecordCheckboxContainer.setVisibility(viewModelEditModeViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelEditModeNotItemCheckedVisibility);
            this.mboundView3.setVisibility(viewModelEditModeItemCheckedVisibility);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewAllRecordingsRecordRecordingsAbvTv, viewModelAbvValueGet);
            this.itemViewAllRecordingsRecordRecordingsAbvTv.setVisibility(viewModelAbvValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewAllRecordingsRecordRecordingsDateTv, viewModelDateGet);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewAllRecordingsRecordRecordingsUnitTv, viewModelMeasurementUnitGet);
        }
        if ((dirtyFlags & 0x191L) != 0) {

            // The project's higherResolutionText adapter receives the raw value string and the
            // flag and sets the text view's content from them.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.higherResolutionText(this.itemViewAllRecordingsRecordRecordingsValueTv, viewModelMeasurementValueGet, viewModelHigherResolutionActiveGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The project's setVisibility adapter takes the boolean directly instead of a View
            // visibility constant.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView7, viewModelShowFermentationPointGet);
        }
    }
    // bits: 0x1 measurementValue, 0x2 abvValue, 0x4 date, 0x8 measurementUnit, 0x10 viewModel,
    // 0x20 editMode, 0x40 showFermentationPoint, 0x80 higherResolutionActive, 0x100 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
