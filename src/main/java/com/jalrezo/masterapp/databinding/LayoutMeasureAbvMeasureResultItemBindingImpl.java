/*
 * Concrete binding for the result item layout; it turns the five string and Boolean inputs into
 * TextView text and visibility. Each setter stores its value, ORs one bit into mDirtyFlags,
 * notifies its property id and requests a rebind. executeBindings later snapshots and clears the
 * flags under the lock, then updates only the views whose inputs changed. Bit 0x20 means full
 * refresh and is set by invalidateAll in the constructor, so the first pass writes every view. The
 * unit and temperature labels follow their strings' nullness for visibility, and the value text
 * goes through higherResolutionText.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutMeasureAbvMeasureResultItemBindingImpl extends LayoutMeasureAbvMeasureResultItemBinding  {

    /**
     * Both tables are null: there are no included layouts and no views located by id alone, so
     * every bound view is found through its binding tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutMeasureAbvMeasureResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views; mapBindings returns them in an array where index 0 is
        // the ConstraintLayout root, 1 and 2 the title and value, and 3 and 4 the unit and
        // temperature labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMeasureAbvMeasureResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The lookup tags are cleared once the views are captured; setRootTag then stores this
        // binding on root so a later bind call can find it.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every input treated as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 is included in every mask tested by
                // executeBindings, so any other bits would add nothing.
                mDirtyFlags = 0x20L;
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
        if (74 == variableId) {
            setTemperature((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (87 == variableId) {
            setValueUnit((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setHigherResolutionActive((java.lang.Boolean) variable);
        }
        else if (79 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemperature(@Nullable java.lang.String Temperature) {
        // The field is written outside the lock; the dirty bit set next is what makes
        // executeBindings reread it. All five setters follow this order.
        this.mTemperature = Temperature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setValueUnit(@Nullable java.lang.String ValueUnit) {
        this.mValueUnit = ValueUnit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setHigherResolutionActive(@Nullable java.lang.Boolean HigherResolutionActive) {
        this.mHigherResolutionActive = HigherResolutionActive;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter called while bindings run sets fresh bits
        // for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String temperature = mTemperature;
        java.lang.String value = mValue;
        java.lang.Boolean higherResolutionActive = mHigherResolutionActive;
        java.lang.String valueUnit = mValueUnit;
        boolean temperatureVisibilityTemperatureNullTemperatureNullBoolean0Boolean1Boolean0Boolean1 = false;
        boolean booleanGetValue = false;
        java.lang.String title = mTitle;
        boolean valueUnitVisibilityValueUnitNullValueUnitNullBoolean0Boolean1Boolean0Boolean1 = false;

        // Each mask combines an input's bit with the full-refresh bit: 0x21 is temperature 0x1
        // plus 0x20, and 0x2a is value 0x2 plus higherResolutionActive 0x8 plus 0x20, because the
        // value view depends on both.
        if ((dirtyFlags & 0x21L) != 0) {
                // read temperature != null ? true : false
                temperatureVisibilityTemperatureNullTemperatureNullBoolean0Boolean1Boolean0Boolean1 = temperature != null ? true : false;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                // read ViewDataBinding.safeUnbox(higherResolutionActive)
                booleanGetValue = ViewDataBinding.safeUnbox(higherResolutionActive);
        }
        // If this block is skipped the flag stays false, but it is then unused, since the block
        // that writes the unit label tests the same 0x24 mask.
        if ((dirtyFlags & 0x24L) != 0) {
                // read valueUnit != null ? true : false
                valueUnitVisibilityValueUnitNullValueUnitNullBoolean0Boolean1Boolean0Boolean1 = valueUnit != null ? true : false;
        }

        // Example: after setValueUnit("%") the flags are 0x4, and 0x4 & 0x24 is nonzero, so the
        // unit label gets "%" and a visible flag of true. The temperature block is skipped because
        // 0x4 & 0x21 is 0.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, valueUnit);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView3, (valueUnitVisibilityValueUnitNullValueUnitNullBoolean0Boolean1Boolean0Boolean1));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, temperature);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView4, (temperatureVisibilityTemperatureNullTemperatureNullBoolean0Boolean1Boolean0Boolean1));
        }
        // 0x30 is the title bit 0x10 plus the full-refresh bit; title has no visibility rule and
        // is set even when null.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Runs when either the value or the flag changed, since the displayed text depends on
            // both; a null flag arrives here as false.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.higherResolutionText(this.value, value, booleanGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): temperature
        flag 1 (0x2L): value
        flag 2 (0x4L): valueUnit
        flag 3 (0x8L): higherResolutionActive
        flag 4 (0x10L): title
        flag 5 (0x20L): null
    flag mapping end*/
}
