/*
 * Builds the beer-style picker from a NestedScrollView root (slot 0) that holds a ConstraintLayout
 * (slot 1). That ConstraintLayout includes the form-selection layout (slot 2) and holds a drag
 * handle, title and divider found by id (slots 3 to 5). The picker has no variables of its own. It
 * watches the included binding as local field 0 and passes invalidation, the pending-bindings
 * check, the lifecycle owner and execution down to it.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class LayoutAbvBeerStylePickerBindingImpl extends LayoutAbvBeerStylePickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has six slots. setIncludes records that the view at index 1 contains
        // layout_form_selection, whose binding goes into slot 2.
        sIncludes =  new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"layout_form_selection"}
            , new int[] {2}
            , new int[] {com.jalrezo.masterapp.R.layout.layout_form_selection});
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views carry no binding expressions, so they are located by id into slots 3,
        // 4 and 5.
        sViewsWithIds.put(R.id.dragHandle, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.titleDivider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LayoutAbvBeerStylePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutAbvBeerStylePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[5]
            );
        // Registers formSelection as a contained binding so its changes reach onFieldChange. This
        // must run after the superclass constructor has assigned the field.
        setContainedBinding(this.formSelection);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh also rebinds the included layout.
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
        // Bindings count as pending when either this binding or the child has changes waiting.
        if (formSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set; every call returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner, so its observers follow the same lifecycle as
        // this binding.
        formSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormSelection((com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormSelection(com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding FormSelection, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which leads ViewDataBinding to schedule a
        // rebind. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because the only work here is to run
        // executeBindingsOn for the child, which binds it if it has pending changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(formSelection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formSelection
        flag 1 (0x2L): null
    flag mapping end*/
}
