/*
 * Binds the measurement-unit container, whose only bound content is the included form-selection
 * layout. That child binding is registered as contained, and invalidation, pending checks, the
 * lifecycle owner and binding execution are each passed on to it. The view model is only stored
 * and feeds no view expression here, so executeBindings clears the flags and runs the child's
 * pending bindings.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class LayoutMeasurementUnitUnitsContainerBindingImpl extends LayoutMeasurementUnitUnitsContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in total; the include list says the root (index 0) contains
        // layout_form_selection, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_form_selection"},
            new int[] {1},
            new int[] {R.layout.layout_form_selection});
        sViewsWithIds = new SparseIntArray();
        // The learn-more button has an id rather than a binding tag, so it is looked up by id into
        // slot 2.
        sViewsWithIds.put(R.id.learnMoreButton, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMeasurementUnitUnitsContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots hold the root, the include and the learn-more button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMeasurementUnitUnitsContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds the form-selection binding and slot 1 the view model,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the include as a child, so its changes are reported through slot 0 and it
        // shares this binding's rebind cycle.
        setContainedBinding(this.formSelection);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the all-invalid flag; no bound expression reads the flags, so setting
                // any bit just forces a pass.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, because its views are not covered by this binding's flags.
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
        // The child's pending work counts, so this reports true while either binding still has a
        // pass outstanding.
        if (formSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel ViewModel) {
        // Only stores the reference: no listener is registered, no dirty bit is set and no rebind
        // is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner for any lifecycle-aware data it observes.
        formSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the form-selection binding and slot 1 the view model; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormSelection((com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormSelection(LayoutFormSelectionBinding FormSelection, int fieldId) {
        // Only whole-object notifications (id 0) set the bit; others return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel ViewModel, int fieldId) {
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
            // Nothing in this layout reads the flags, so they are cleared and only the child's
            // pending bindings are run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(formSelection);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): formSelection
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
    flag mapping end*/
}
