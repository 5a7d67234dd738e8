/*
 * Binds the measurement-mode fragment layout to a MeasurementModeViewModel; the layout's root
 * FrameLayout holds one included form-selection layout. The constructor maps the inflated views
 * into a two-slot array, links the included binding as a child, and asks for a first bind. Later
 * passes only clear this object's dirty bits and then run the child's bindings. Dirty state lives
 * in mDirtyFlags, guarded by synchronizing on this, and invalidateAll, the change callbacks,
 * hasPendingBindings and executeBindings all read or write it.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.BR;

public class FragmentMeasurementModeBindingImpl extends FragmentMeasurementModeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 is the root FrameLayout and index 1 the included layout's
        // binding, which setIncludes places under the view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_form_selection"},
            new int[] {1},
            new int[] {com.jalrezo.masterapp.R.layout.layout_form_selection});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMeasurementModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views and fills a two-element array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMeasurementModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of observable local fields, matching ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) bindings[1]
            );
        // Registering the included binding as a child lets it share this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.formSelection);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker the layout put on the view, now that the view has
        // been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first bind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the assignment replaces any pending bits instead of
                // OR-ing into them.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full refresh reaches the included form-selection
        // views.
        formSelection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This object's own bits are checked first; the child is asked only when they are all
            // clear.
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
        if (88 == variableId) {
            // Only variable id 88 is accepted; any other id returns false so the caller knows the
            // variable was not consumed here.
            setViewModel((com.jalrezo.masterapp.settings.measurement_mode.viewmodels.MeasurementModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.measurement_mode.viewmodels.MeasurementModeViewModel ViewModel) {
        // Only the reference is stored; this method sets no dirty bit, registers no observer and
        // requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it binds is observed under this
        // fragment's lifecycle.
        formSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding and 1 the view model; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormSelection((com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.measurement_mode.viewmodels.MeasurementModeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormSelection(com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding FormSelection, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets the bit; any other property id is ignored
            // and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.measurement_mode.viewmodels.MeasurementModeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change that arrives during the
            // pass sets fresh bits for the next pass. The field starts with all bits set, and the
            // constructor's invalidateAll narrows it to 0x4.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(formSelection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formSelection
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
