/*
 * Connects the alcohol-correction layout to its view model, but the binding work only passes
 * through to the included form-selection binding. The constructor maps six slots, stores the root
 * LinearLayout, registers the include as a child and requests a first pass. Bits 0x1 and 0x2
 * record changes to the form selection and to the view model, and 0x4 is the full-invalidation
 * bit. executeBindings clears these bits without reading them, then runs the child's pending
 * bindings, so none of this binding's own views are updated.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;

public class FragmentProjectAlcoholCorrectionBindingImpl extends FragmentProjectAlcoholCorrectionBinding  {

    /**
     * Layout node 0 includes one layout_form_selection, which is placed in slot 1; 6 is the total
     * slot count and must equal the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id go into slots 2 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_form_selection"},
            new int[] {1},
            new int[] {R.layout.layout_form_selection});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_add_project_top_nav_bar, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.alcoholCalculationDescriptionLinearLayout, 4);
        sViewsWithIds.put(R.id.resetButton, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // State variable
    private long mDirtyFlags = -1L;

    /**
     * Fills all six slots from the root using the two tables, then hands the array to the private
     * constructor.
     */
    public FragmentProjectAlcoholCorrectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProjectAlcoholCorrectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, 0 formSelection and 1 viewModel, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // formSelection was assigned by the superclass constructor, so here it only needs to be
        // registered as a child.
        setContainedBinding(this.formSelection);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-invalidation bit, then also invalidates the
                // include, whose views this binding's flags do not cover.
                mDirtyFlags = 0x4L;
        }
        formSelection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any bit set, or if the included binding has pending
        // work.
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
        // Only variable id 88, the view model, is accepted; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // viewModel
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.alcohol_correction.viewmodels.ProjectAlcoholCorrectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.alcohol_correction.viewmodels.ProjectAlcoholCorrectionViewModel ViewModel) {
        // Stores the reference without registering a listener or setting a dirty bit, so assigning
        // it does not by itself schedule a pass.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        formSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which observed object changed (0 formSelection, 1 viewModel); other
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormSelection((com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.alcohol_correction.viewmodels.ProjectAlcoholCorrectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormSelection(com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding FormSelection, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a bit; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.alcohol_correction.viewmodels.ProjectAlcoholCorrectionViewModel ViewModel, int fieldId) {
        // Same as for formSelection, with bit 0x2.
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
        // The bits are cleared without being read, because none of this binding's own views depend
        // on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding applies its own pending changes.
        executeBindingsOn(formSelection);
    }
    /* flag mapping
        flag 0 (0x1L): formSelection
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
