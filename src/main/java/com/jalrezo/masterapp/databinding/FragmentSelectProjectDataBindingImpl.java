/*
 * Binds a SelectProjectDataViewModel to a screen with a RelativeLayout root, a title TextView, a
 * list container and an empty-state TextView. The view model's title and dataAvailable fields are
 * watched in slots 0 and 1 and the view model itself in slot 2, with bit 0x8 marking a full
 * invalidation. executeBindings shows either the list container or the empty-state text depending
 * on dataAvailable, and fills in the empty-state text only on invalidation.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class FragmentSelectProjectDataBindingImpl extends FragmentSelectProjectDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id; all four views come from the
        // bindings array by index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSelectProjectDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 root, 1 title text, 2 empty-state text, 3 list container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectProjectDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable slots (ids 0–2); bindings[3] is handed to the base
        // class, which stores it as fragmentSelectBatchDataListContainer.
        super(bindingComponent, root, 3
            ,(android.widget.LinearLayout) bindings[3]
            );
        this.fragmentSelectBatchDataListContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
                // Only bit 0x8 is set. Both field masks below, 0xd (0x1|0x4|0x8) and 0xe
                // (0x2|0x4|0x8), contain it, so a full invalidation re-reads every field and also
                // sets the empty-state text.
                mDirtyFlags = 0x8L;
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
        // Variable id 88 is the view model; any other id returns false.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.select_project_data.viewmodels.SelectProjectDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.select_project_data.viewmodels.SelectProjectDataViewModel ViewModel) {
        // Watches the view model in slot 2; the previously registered view model is no longer
        // watched.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both 0xd and 0xe, so a new view model re-reads title and
            // dataAvailable, but it does not re-set the empty-state text, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDataAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.select_project_data.viewmodels.SelectProjectDataViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField or ObservableBoolean reports on
        // set(); other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataAvailable(androidx.databinding.ObservableBoolean ViewModelDataAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.select_project_data.viewmodels.SelectProjectDataViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change made during this pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelDataAvailableGetNot = false;
        com.jalrezo.masterapp.projects.select_project_data.viewmodels.SelectProjectDataViewModel viewModel = mViewModel;
        boolean viewModelDataAvailableGet = false;
        int viewModelDataAvailableGetNotViewGONEViewVISIBLE = 0;
        int viewModelDataAvailableGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelDataAvailable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines title, view model and init bits. A null view model or null title leaves
            // the text null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // The two visibilities are opposite: when dataAvailable is true, the list container is
            // VISIBLE and the empty text GONE, and when false the reverse. A null view model or
            // field reads as false, so the empty text is shown.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataAvailable
                        viewModelDataAvailable = viewModel.getDataAvailable();
                    }
                    // Passing null when the view model is absent stops slot 1 watching the
                    // previous field.
                    updateRegistration(1, viewModelDataAvailable);


                    if (viewModelDataAvailable != null) {
                        // read viewModel.dataAvailable.get()
                        viewModelDataAvailableGet = viewModelDataAvailable.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDataAvailableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.dataAvailable.get() ? View.VISIBLE : View.GONE
                    viewModelDataAvailableGetViewVISIBLEViewGONE = ((viewModelDataAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.dataAvailable.get()
                    viewModelDataAvailableGetNot = !viewModelDataAvailableGet;
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDataAvailableGetNot) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !viewModel.dataAvailable.get() ? View.VISIBLE : View.GONE
                    viewModelDataAvailableGetNotViewGONEViewVISIBLE = ((viewModelDataAvailableGetNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Both visibilities are set in the same block from one value, so the list container and
        // the empty-state text are never shown at the same time.
        if ((dirtyFlags & 0xeL) != 0) {

            this.fragmentSelectBatchDataListContainer.setVisibility(viewModelDataAvailableGetViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelDataAvailableGetNotViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        // The empty-state text comes from R.string.no_measurements passed through
        // ProjectTextUtil.singular with the root context. It is set only on the init bit 0x8, so
        // view model changes never recompute it.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.jalrezo.masterapp.utils.ProjectTextUtil.INSTANCE.singular(getRoot().getContext(),this.mboundView2.getResources().getString(R.string.no_measurements),true));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.dataAvailable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.dataAvailable.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.dataAvailable.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !viewModel.dataAvailable.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !viewModel.dataAvailable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
