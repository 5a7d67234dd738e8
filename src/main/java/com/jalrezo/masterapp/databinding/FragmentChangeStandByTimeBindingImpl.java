/*
 * Binds the stand-by-time fragment's root ConstraintLayout and its included form-selection layout,
 * with no bound expressions of its own. Construction maps both views, links the child binding and
 * requests a first pass. Invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to the child as well, so the two bindings stay in step. executeBindings only clears
 * the flags and runs the child.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChangeStandByTimeBindingImpl extends FragmentChangeStandByTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; setIncludes records that it holds layout_form_selection, whose
        // binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_form_selection"},
            new int[] {1},
            new int[] {com.jalrezo.masterapp.R.layout.layout_form_selection});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChangeStandByTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null because no view is looked up by id alone; mapBindings fills two
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentChangeStandByTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) bindings[1]
            );
        // Links the child so lifecycle and rebind requests reach the included layout.
        setContainedBinding(this.formSelection);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, standing for every other bit, so it replaces the
                // word.
                mDirtyFlags = 0x4L;
        }
        formSelection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here too.
        if (formSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is handled; other ids return false.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.viewmodels.ChangeStandByTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.viewmodels.ChangeStandByTimeViewModel ViewModel) {
        // Only stores the reference; nothing is registered or rebound, and executeBindings does
        // not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        formSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the form-selection binding, slot 1 the view model; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFormSelection((com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.viewmodels.ChangeStandByTimeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormSelection(com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding FormSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.viewmodels.ChangeStandByTimeViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets the bit and asks for a rebind; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change during that pass sets a new bit for the
            // next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(formSelection);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formSelection
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
