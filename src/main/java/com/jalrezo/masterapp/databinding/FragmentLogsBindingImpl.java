/*
 * Shows a list of stored logs, or a text view in its place when there are none, driven by a
 * LogsViewModel that holds the logs in LiveData. Setting the view model or a LiveData update sets
 * bits in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, reads the
 * current list, re-registers the LiveData and sets both views' visibility directly. Any dirty bit
 * leads to a full recompute, since the one mask used covers all three flags.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLogsBindingImpl extends FragmentLogsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id alone; the three mapped slots are the root layout, the
        // RecyclerView and the text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentLogsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches slot 0 for the view model and slot 1 for the logs
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.fragmentLogsRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Flag 2 lies inside mask 0x7, so the first pass sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 88 is accepted; other ids return false.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.debug_menu.logs.viewmodels.LogsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.debug_menu.logs.viewmodels.LogsViewModel ViewModel) {
        // Slot 0 holds the view model here, so both setViewModel and onChangeViewModel set flag
        // 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 1 receives the LiveData registered in executeBindings; as with case 0, only fieldId
        // 0 sets a flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalrezo.masterapp.debug_menu.logs.viewmodels.LogsViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelLogs((androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.Log>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.debug_menu.logs.viewmodels.LogsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogs(androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.Log>> ViewModelLogs, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates arriving mid-pass queue another rebind
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLogsGetValueSizeInt0ViewVISIBLEViewGONE = 0;
        int viewModelLogsGetValueSizeInt0ViewGONEViewVISIBLE = 0;
        int viewModelLogsGetValueSize = 0;
        com.jalrezo.masterapp.debug_menu.logs.viewmodels.LogsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.Log>> viewModelLogs = null;
        java.util.List<com.jalrezo.masterapp.database.models.Log> viewModelLogsGetValue = null;
        boolean viewModelLogsGetValueSizeInt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.logs
                    viewModelLogs = viewModel.getLogs();
                }
                // Uses the LiveData form of registration so changes to the logs arrive as
                // onFieldChange slot 1; it runs every pass, so a replaced LiveData is tracked.
                updateLiveDataRegistration(1, viewModelLogs);


                // getValue returns whatever the LiveData holds now, which is null if no value has
                // been set.
                if (viewModelLogs != null) {
                    // read viewModel.logs.getValue()
                    viewModelLogsGetValue = viewModelLogs.getValue();
                }


                // A null list counts as size 0, so a missing view model, LiveData or value all
                // show the empty-state text view; three logs give size 3, making the RecyclerView
                // VISIBLE and the text view GONE.
                if (viewModelLogsGetValue != null) {
                    // read viewModel.logs.getValue().size()
                    viewModelLogsGetValueSize = viewModelLogsGetValue.size();
                }


                // read viewModel.logs.getValue().size() == 0
                viewModelLogsGetValueSizeInt0 = (viewModelLogsGetValueSize) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLogsGetValueSizeInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.logs.getValue().size() == 0 ? View.VISIBLE : View.GONE
                viewModelLogsGetValueSizeInt0ViewVISIBLEViewGONE = ((viewModelLogsGetValueSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.logs.getValue().size() == 0 ? View.GONE : View.VISIBLE
                viewModelLogsGetValueSizeInt0ViewGONEViewVISIBLE = ((viewModelLogsGetValueSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views always get opposite values: the list is GONE and the text view VISIBLE
            // when the list is empty, and the reverse otherwise.
            this.fragmentLogsRecyclerView.setVisibility(viewModelLogsGetValueSizeInt0ViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelLogsGetValueSizeInt0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.logs
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.logs.getValue().size() != 0
        flag 4 (0x10L): viewModel.logs.getValue().size() == 0
        flag 5 (0x20L): viewModel.logs.getValue().size() != 0
        flag 6 (0x40L): viewModel.logs.getValue().size() == 0
    flag mapping end*/
}
