/*
 * Shows exactly one of two included calculation layouts, easydens or smartref, chosen by the view
 * model's showEasyDens observable, and hands the same CalculationsViewModel to both. Setting the
 * view model or a change to showEasyDens only sets dirty bits and requests a rebind.
 * executeBindings then re-registers the observable, recomputes both visibilities and, on a view
 * model or full change, passes the model down before running the children's bindings. Bit 0x10
 * from invalidateAll is in every mask, so a full invalidation refreshes everything.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentCalculationsBindingImpl extends FragmentCalculationsBinding  {

    /**
     * There are three slots: the root FrameLayout at 0, which holds both includes, and the
     * easydens and smartref bindings at 1 and 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_calculations_easydens", "layout_calculations_smartref"},
            new int[] {1, 2},
            new int[] {R.layout.layout_calculations_easydens,
                R.layout.layout_calculations_smartref});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCalculationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCalculationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 local field ids, matching onFieldChange: 0 is smartref, 1 is showEasyDens, 2
        // is easydens and 3 is the view model.
        super(bindingComponent, root, 4
            , (com.jalrezo.masterapp.databinding.LayoutCalculationsEasydensBinding) bindings[1]
            , (com.jalrezo.masterapp.databinding.LayoutCalculationsSmartrefBinding) bindings[2]
            );
        setContainedBinding(this.fragmentCalculationsEasydens);
        setContainedBinding(this.fragmentCalculationsSmartref);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x10 and invalidates both includes so they also fully rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        fragmentCalculationsEasydens.invalidateAll();
        fragmentCalculationsSmartref.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or either include has changes not yet bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentCalculationsEasydens.hasPendingBindings()) {
            return true;
        }
        if (fragmentCalculationsSmartref.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 88 is accepted; any other id returns false, and a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering at field 3 moves the observer off any previous view model. Bit 0x8 is in masks
     * 0x1a and 0x18, so both the visibility and the children's view model are refreshed.
     */
    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel viewModel) {
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentCalculationsEasydens.setLifecycleOwner(lifecycleOwner);
        fragmentCalculationsSmartref.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentCalculationsSmartref((com.jalrezo.masterapp.databinding.LayoutCalculationsSmartrefBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowEasyDens((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFragmentCalculationsEasydens((com.jalrezo.masterapp.databinding.LayoutCalculationsEasydensBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes (fieldId 0) set a bit. Bits 0x1 and 0x4 are tested by no mask, so
     * they only mark this binding pending.
     */
    private boolean onChangeFragmentCalculationsSmartref(com.jalrezo.masterapp.databinding.LayoutCalculationsSmartrefBinding FragmentCalculationsSmartref, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only mask 0x1a, so just the two visibilities change and the children keep
     * their view model.
     */
    private boolean onChangeViewModelShowEasyDens(androidx.databinding.ObservableBoolean viewModelShowEasyDens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentCalculationsEasydens(com.jalrezo.masterapp.databinding.LayoutCalculationsEasydensBinding FragmentCalculationsEasydens, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, so changes made during binding schedule a
     * later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowEasyDens_0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowEasyDensViewViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowEasyDensViewVISIBLEViewViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowEasyDens = null;
        com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel viewModel = mViewModel;


        // Mask 0x1a is invalidateAll, viewModel or showEasyDens. A null view model unregisters
        // field 1 and leaves the flag false.
        if ((dirtyFlags & 0x1aL) != 0) {


                // read viewModel != null ? viewModel.getShowEasyDens() : null
                viewModelShowEasyDens = ((viewModel) != (null)) ? (viewModel.getShowEasyDens()) : (null);

                updateRegistration(1, viewModelShowEasyDens);


                if (viewModelShowEasyDens != null) {
                    // read viewModel.showEasyDens.get()
                    viewModelShowEasyDens_0 = viewModelShowEasyDens.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelShowEasyDens_0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelShowEasyDens_0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.showEasyDens.get() ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowEasyDensViewViewGONEViewVISIBLE = viewModelShowEasyDens_0 ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.showEasyDens.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowEasyDensViewVISIBLEViewViewGONE = viewModelShowEasyDens_0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x18 leaves out showEasyDens, so toggling it does not send the view model to the
        // includes again.
        if ((dirtyFlags & 0x18L) != 0) {

            this.fragmentCalculationsEasydens.setViewModel(viewModel);
            this.fragmentCalculationsSmartref.setViewModel(viewModel);
        }
        // If showEasyDens is true, easydens is VISIBLE and smartref is GONE. If it is false, or
        // there is no view model, smartref is VISIBLE and easydens is GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.fragmentCalculationsEasydens.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowEasyDensViewVISIBLEViewViewGONE);
            this.fragmentCalculationsSmartref.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowEasyDensViewViewGONEViewVISIBLE);
        }
        // The includes are bound last so they use the view model just set, in the same pass.
        executeBindingsOn(fragmentCalculationsEasydens);
        executeBindingsOn(fragmentCalculationsSmartref);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentCalculationsSmartref
        flag 1 (0x2L): viewModel.showEasyDens
        flag 2 (0x4L): fragmentCalculationsEasydens
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
