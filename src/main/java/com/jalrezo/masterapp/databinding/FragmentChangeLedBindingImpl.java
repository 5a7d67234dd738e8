/*
 * Binds the change-LED fragment's root ConstraintLayout and its included form-selection layout,
 * with no bound expressions of its own. The constructor maps the views, links the child binding
 * and schedules a first pass. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the child, so both stay in step. executeBindings only clears
 * the dirty flags and runs the child's bindings.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChangeLedBindingImpl extends FragmentChangeLedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: setIncludes says the root in slot 0 holds one include,
        // layout_form_selection, whose binding goes to slot 1.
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

    public FragmentChangeLedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no views looked up by id, sViewsWithIds is null and mapBindings fills only the two
        // slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentChangeLedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) bindings[1]
            );
        // Registers the child so lifecycle and rebind requests reach the included layout.
        setContainedBinding(this.formSelection);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) marks a full rebind; plain assignment is enough because it stands
                // for every other bit.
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
        if (formSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.device_settings.change_led.viewmodels.ChangeLedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.change_led.viewmodels.ChangeLedViewModel ViewModel) {
        // Only stores the reference; no registration or rebind follows, and executeBindings reads
        // nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        formSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 goes to the form-selection handler, slot 1 to the view-model handler; any
                // other slot reports no change.
                return onChangeFormSelection((com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.device_settings.change_led.viewmodels.ChangeLedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormSelection(com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding FormSelection, int fieldId) {
        // Only fieldId 0 sets the bit; other property ids return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.device_settings.change_led.viewmodels.ChangeLedViewModel ViewModel, int fieldId) {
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
            // Clearing before executeBindingsOn means a change during the child's pass sets a
            // fresh bit for the next one.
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
