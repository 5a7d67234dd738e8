/*
 * Binds four inputs onto the text views of a record row whose root is a RelativeLayout: an
 * abbreviation string, a value string, a ProjectData and a BaseMeasureUnit. Each setter stores its
 * input, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under a lock, then rewrites only the views whose inputs changed. The value view
 * depends on both the value and the unit, so a change to either redraws it. The date view shows
 * the ProjectData date formatted by DateUtil.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.utils.DateUtil;

public class ItemViewRecordBindingImpl extends ItemViewRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because no layout is included and no view is found by id alone; every view
        // is located through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemViewRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array, with the root in slot 0 and the
        // four text views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemViewRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to views as follows: 3 is the abbreviation, 4 the date, 2 the unit and 1
        // the value. A local field count of zero means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find the views are cleared, and setRootTag records this binding on the
        // root view.
        this.itemViewRecord.setTag(null);
        this.itemViewRecordRecordingsAbvTv.setTag(null);
        this.itemViewRecordRecordingsDateTv.setTag(null);
        this.itemViewRecordRecordingsUnitTv.setTag(null);
        this.itemViewRecordRecordingsValueTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 appears in every mask executeBindings tests (0x1a, 0x18, 0x14, 0x11),
                // so after this call all four views are rewritten.
                mDirtyFlags = 0x10L;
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
        if (2 == variableId) {
            setAbvValue((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setProjectData((com.jalrezo.masterapp.database.models.ProjectData) variable);
        }
        else if (36 == variableId) {
            setMeasureUnit((com.jalrezo.masterapp.measurement.models.BaseMeasureUnit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 and notifies property 2. The view itself changes only when
     * executeBindings runs, not here.
     */
    public void setAbvValue(@Nullable java.lang.String AbvValue) {
        this.mAbvValue = AbvValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    /**
     * ProjectData feeds only the date view, through mask 0x14.
     */
    public void setProjectData(@Nullable com.jalrezo.masterapp.database.models.ProjectData ProjectData) {
        this.mProjectData = ProjectData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * The unit feeds both the unit text and the value formatting, so bit 0x8 lies in masks 0x18
     * and 0x1a.
     */
    public void setMeasureUnit(@Nullable com.jalrezo.masterapp.measurement.models.BaseMeasureUnit MeasureUnit) {
        this.mMeasureUnit = MeasureUnit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered and so no field change can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so bits set by a setter during this pass
        // trigger a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String abvValue = mAbvValue;
        java.lang.String value = mValue;
        com.jalrezo.masterapp.database.models.ProjectData projectData = mProjectData;
        java.lang.String dateShortString = null;
        com.jalrezo.masterapp.measurement.models.BaseMeasureUnit measureUnit = mMeasureUnit;
        boolean ifAddDecimalPlace = false;
        long projectDataDate = 0;
        java.lang.String measureUnitReadableUnit = null;

        // Mask 0x1a covers value, unit and full refresh. For example, after only setValue the
        // flags are 0x2: this block runs and the resolution flag is read, the inner 0x18 test
        // fails, and only the value view is rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                        if (measureUnit != null) {
                            // read measureUnit::readableUnit(context)
                            measureUnitReadableUnit = measureUnit.readableUnit(getRoot().getContext());
                        }
                }
                // With a null unit, ifAddDecimalPlace stays false and the unit text stays null, so
                // the unit view is set to null.
                if (measureUnit != null) {
                    // read measureUnit.supportsHigherResolution
                    ifAddDecimalPlace = measureUnit.getSupportsHigherResolution();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null ProjectData the date stays 0 and is still passed to getShortDate, so
                // the view shows whatever that call returns for 0.
                if (projectData != null) {
                    // read projectData.date
                    projectDataDate = projectData.getDate();
                }


                // read DateUtil
                dateShortString = DateUtil.INSTANCE.getShortDate(
                    // read projectData.date
                    projectDataDate    );
        }
        // Mask 0x11 means the abbreviation changed or a full refresh was requested.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewRecordRecordingsAbvTv, abvValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewRecordRecordingsDateTv, dateShortString);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemViewRecordRecordingsUnitTv, measureUnitReadableUnit);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.higherResolutionText(this.itemViewRecordRecordingsValueTv, value, ifAddDecimalPlace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): abvValue
        flag 1 (0x2L): value
        flag 2 (0x4L): projectData
        flag 3 (0x8L): measureUnit
        flag 4 (0x10L): null
    flag mapping end*/
}
