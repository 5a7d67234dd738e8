/*
 * Holds the SmartRef zero-adjustment screen's start button and view model. The view model is only
 * stored by setVariable or setViewModel, and no view expression reads it. executeBindings merely
 * resets the dirty flags, so requesting a rebind leaves the screen as it is. The button is located
 * by its id and published through the base class field.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.device_settings.adjustment.viewmodels.ZeroAdjustmentSmartRefViewModel;

/** The layout binds no expression: the view model is only held, the fragment sets the button up. */
public class FragmentZeroAdjustmentSmartRefBindingImpl extends FragmentZeroAdjustmentSmartRefBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Matched by id rather than by tag, so the button takes index 1 of the two-entry bindings
        // array.
        sViewsWithIds.put(R.id.fragment_zero_adjustment_smart_ref_start_adjustment, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentZeroAdjustmentSmartRefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentZeroAdjustmentSmartRefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The scheduled pass only clears the dirty flag, which makes hasPendingBindings return
        // false afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value just marks a pending pass; nothing is bound in it.
                mDirtyFlags = 0x2L;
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
        // 88 is the only id accepted; for any other id false is returned and nothing is stored.
        if (88 == variableId) {
            setViewModel((ZeroAdjustmentSmartRefViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ZeroAdjustmentSmartRefViewModel ViewModel) {
        // Stores the reference without notifying listeners or requesting a rebind, since no view
        // depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observables, so this always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
