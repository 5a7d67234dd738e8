/*
 * Binds five variables into a ConstraintLayout that holds a title TextView, a value TextView, a
 * unit TextView and a LinearLayout. Each setter stores its value and sets its own bit in
 * mDirtyFlags: unit 0x1, value 0x2, title 0x4, isHighResolution 0x8 and secondaryTextColor 0x10.
 * It then requests a rebind. invalidateAll sets 0x20. executeBindings tests masks that join one or
 * more variable bits with 0x20, so a view changes only when one of its inputs changed or after a
 * full invalidation. Value and the high-resolution flag go together to one adapter. The secondary
 * color sets the text color of both the value text and the unit text.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class LayoutFormMeasurementValueBindingImpl extends LayoutFormMeasurementValueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // valueContainer has an id but no expression, so it is registered at index 4, after the
        // bound views 0 to 3. That is why mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.valueContainer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutFormMeasurementValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFormMeasurementValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.customViewCustomFormElementStandardFirstText.setTag(null);
        this.customViewCustomFormElementStandardSecondText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This runs after every view field is set, because the first pass reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment clears the all-ones starting value, leaving only the full-rebind bit
                // 0x20.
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
        // Each known id sends the value to its setter, and an unknown id returns false.
        if (82 == variableId) {
            setUnit((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (79 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setIsHighResolution((java.lang.Boolean) variable);
        }
        else if (57 == variableId) {
            // Casting Object to int unboxes an Integer. A null value throws NullPointerException,
            // and any other type throws ClassCastException.
            setSecondaryTextColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnit(@Nullable java.lang.String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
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
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setIsHighResolution(@Nullable java.lang.Boolean IsHighResolution) {
        this.mIsHighResolution = IsHighResolution;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSecondaryTextColor(int SecondaryTextColor) {
        this.mSecondaryTextColor = SecondaryTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All five fields are read once, so every view in this pass sees one consistent set of
        // values.
        java.lang.String unit = mUnit;
        java.lang.String value = mValue;
        java.lang.String title = mTitle;
        java.lang.Boolean isHighResolution = mIsHighResolution;
        int secondaryTextColor = mSecondaryTextColor;
        // These locals keep their defaults when their mask misses. They are written to views only
        // under the same mask, so a default never reaches a view.
        boolean unitNotEmpty = false;
        int unitTextColor = 0;
        boolean secondaryTextColorInt0 = false;
        int colorFontThird = 0;
        boolean isHighResolutionJavaLangObjectNull = false;

        // 0x21 means the unit changed or a full rebind was requested. TextUtils.isEmpty is true
        // for both null and the empty string, so "kg" gives true, while null or "" gives false.
        if ((dirtyFlags & 0x21L) != 0) {

                // read !TextUtils.isEmpty(unit)
                unitNotEmpty = !android.text.TextUtils.isEmpty(unit);
        }
        // 0x2a combines the value bit, the high-resolution bit and the full bit, because the
        // adapter below takes both inputs. A null flag unboxes to false.
        if ((dirtyFlags & 0x2aL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHighResolution)
                isHighResolutionJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(isHighResolution);
        }
        // 0x30 means the color changed or a full rebind was requested. A value of 0, which is also
        // the field's default, means no color was set, so fontThird is resolved as the fallback.
        if ((dirtyFlags & 0x30L) != 0) {

                // read secondaryTextColor == 0
                secondaryTextColorInt0 = (secondaryTextColor) == (0);
            if((dirtyFlags & 0x30L) != 0) {
                if(secondaryTextColorInt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read secondaryTextColor == 0 ? @color/fontThird : secondaryTextColor
                unitTextColor = ((secondaryTextColorInt0) ? (getColorFromResource(mboundView3, R.color.fontThird)) : (secondaryTextColor));
                // read secondaryTextColor == 0 ? @color/fontThird : secondaryTextColor
                colorFontThird = ((secondaryTextColorInt0) ? (getColorFromResource(customViewCustomFormElementStandardSecondText, R.color.fontThird)) : (secondaryTextColor));
        }
        // 0x24 means the title changed or a full rebind was requested. The title is passed as is,
        // including null.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customViewCustomFormElementStandardFirstText, title);
        }
        // The text colors are written under the same 0x30 mask that computed them.
        if ((dirtyFlags & 0x30L) != 0) {

            this.customViewCustomFormElementStandardSecondText.setTextColor(colorFontThird);
            this.mboundView3.setTextColor(unitTextColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The value string and the unboxed flag always reach the adapter together, even if
            // only one of them changed.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.higherResolutionText(this.customViewCustomFormElementStandardSecondText, value, isHighResolutionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The unit is passed to includePreSpace, and unitNotEmpty is passed to setVisibility,
            // both for the unit text view.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.includePreSpace(this.mboundView3, unit);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView3, unitNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
