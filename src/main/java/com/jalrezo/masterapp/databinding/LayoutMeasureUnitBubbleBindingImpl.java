/*
 * Shows the first unit line in one TextView and the second in another, and passes the second
 * view's visibility adapter a flag that is true only when that text is non-empty. No observables
 * are watched, so the local field count is 0 and onFieldChange always returns false. Each setter
 * stores its string, sets its own dirty bit and requests a rebind. executeBindings then writes
 * only the texts whose bits are set.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutMeasureUnitBubbleBindingImpl extends LayoutMeasureUnitBubbleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids are mapped, so all three views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutMeasureUnitBubbleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 views: the root at slot 0 and the two TextViews at slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMeasureUnitBubbleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It falls inside both the 0x5 and 0x6 masks, so the
                // first pass sets both texts and the visibility.
                mDirtyFlags = 0x4L;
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
        // Id 84 selects the second line and id 83 the first, matching the ids each setter
        // notifies. Any other id returns false.
        if (84 == variableId) {
            setUnitSecondLine((java.lang.String) variable);
        }
        else if (83 == variableId) {
            setUnitFirstLine((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitSecondLine(@Nullable java.lang.String UnitSecondLine) {
        this.mUnitSecondLine = UnitSecondLine;
        // Bit 0x1 is the second-line bit, which drives both the text and the visibility of
        // mboundView2.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setUnitFirstLine(@Nullable java.lang.String UnitFirstLine) {
        this.mUnitFirstLine = UnitFirstLine;
        synchronized(this) {
            // Bit 0x2 is the first-line bit, which only drives mboundView1's text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UnitSecondLine = mUnitSecondLine;
        java.lang.String UnitFirstLine = mUnitFirstLine;
        // TextUtils.isEmpty is true for both null and "". For example, a second line of "" gives
        // false and a second line of "mL" gives true.
        boolean TrueIfNotTextViewIsNotEmptyFalseOtherwise = false;

        // The 0x5 mask covers the second-line bit and the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {


            // read !android.text.TextUtils.isEmpty(UnitSecondLine)
            TrueIfNotTextViewIsNotEmptyFalseOtherwise = !android.text.TextUtils.isEmpty(UnitSecondLine);
        }
        // The 0x6 mask covers the first-line bit and the full-rebind bit, so changing the second
        // line leaves mboundView1 untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, UnitFirstLine);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, UnitSecondLine);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView2, TrueIfNotTextViewIsNotEmptyFalseOtherwise);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can require a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitSecondLine
        flag 1 (0x2L): unitFirstLine
        flag 2 (0x4L): null
    flag mapping end*/
}
