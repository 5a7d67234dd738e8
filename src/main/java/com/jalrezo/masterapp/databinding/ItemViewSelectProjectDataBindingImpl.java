/*
 * Binds five inputs onto the text views of a ConstraintLayout row: a temperature, a value, a
 * date-time string, a temperature unit and a BaseMeasureUnit. As in the other row bindings, each
 * setter sets one dirty bit (0x1 to 0x10) and requests a rebind. executeBindings then rewrites
 * only the views whose masks match the bits it took. The value view is redrawn when either the
 * value or the unit changes. Unlike the record row, the date arrives already formatted as text.
 * Bit 0x20 is the full refresh set by invalidateAll.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class ItemViewSelectProjectDataBindingImpl extends ItemViewSelectProjectDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // valueContainer has no binding expression, so it is found by its id and placed in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.valueContainer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemViewSelectProjectDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: the root in slot 0, the five text views in slots 1 to 5, and
        // valueContainer in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemViewSelectProjectDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to views as follows: 5 is the date, 3 the temperature, 4 the temperature
        // unit, 2 the measure unit, 1 the value and 6 the container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The root view in slot 0 is kept here only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectBatchDataItemViewDate.setTag(null);
        this.selectBatchDataItemViewTempTv.setTag(null);
        this.selectBatchDataItemViewTempUnitTv.setTag(null);
        this.selectBatchDataItemViewUnitTv.setTag(null);
        this.selectBatchDataItemViewValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings (0x32, 0x30, 0x28,
                // 0x24, 0x21), so a full refresh rewrites all five text views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true from any setter call or invalidateAll until the next executeBindings
        // clears the flags.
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
        if (74 == variableId) {
            setTemperature((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setDateTime((java.lang.String) variable);
        }
        else if (75 == variableId) {
            setTemperatureUnit((java.lang.String) variable);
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
     * Stores the value, sets bit 0x1 and notifies property 74. The view changes only at the next
     * executeBindings.
     */
    public void setTemperature(@Nullable java.lang.String Temperature) {
        this.mTemperature = Temperature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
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
    public void setDateTime(@Nullable java.lang.String DateTime) {
        this.mDateTime = DateTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setTemperatureUnit(@Nullable java.lang.String TemperatureUnit) {
        this.mTemperatureUnit = TemperatureUnit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * Bit 0x10 lies in masks 0x30 and 0x32 because the unit drives both the unit label and the
     * value formatting.
     */
    public void setMeasureUnit(@Nullable com.jalrezo.masterapp.measurement.models.BaseMeasureUnit MeasureUnit) {
        this.mMeasureUnit = MeasureUnit;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String temperature = mTemperature;
        java.lang.String value = mValue;
        java.lang.String dateTime = mDateTime;
        java.lang.String temperatureUnit = mTemperatureUnit;
        com.jalrezo.masterapp.measurement.models.BaseMeasureUnit measureUnit = mMeasureUnit;
        boolean supportsHigherResolution = false;
        java.lang.String measureUnitReadableUnit = null;

        // Mask 0x32 covers value, unit and full refresh. For example, after only setMeasureUnit
        // the flags are 0x10: the readable unit and the resolution flag are both read, and only
        // the unit and value views are rewritten, while the date and temperature views stay
        // untouched.
        if ((dirtyFlags & 0x32L) != 0) {

                if ((dirtyFlags & 0x30L) != 0) {
                        if (measureUnit != null) {
                            // read measureUnit::readableUnit(context)
                            measureUnitReadableUnit = measureUnit.readableUnit(getRoot().getContext());
                        }
                }
                // With a null unit, supportsHigherResolution stays false and the unit label is set
                // to null.
                if (measureUnit != null) {
                    // read measureUnit.supportsHigherResolution
                    supportsHigherResolution = measureUnit.getSupportsHigherResolution();
                }
        }
        // The date, temperature and temperature-unit strings are passed to their views unchanged,
        // each under its own bit plus the full-refresh bit.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBatchDataItemViewDate, dateTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBatchDataItemViewTempTv, temperature);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBatchDataItemViewTempUnitTv, temperatureUnit);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBatchDataItemViewUnitTv, measureUnitReadableUnit);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.higherResolutionText(this.selectBatchDataItemViewValue, value, supportsHigherResolution);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): temperature
        flag 1 (0x2L): value
        flag 2 (0x4L): dateTime
        flag 3 (0x8L): temperatureUnit
        flag 4 (0x10L): measureUnit
        flag 5 (0x20L): null
    flag mapping end*/
}
