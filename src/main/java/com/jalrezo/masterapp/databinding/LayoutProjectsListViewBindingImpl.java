/*
 * Binds the projects list layout to a ProjectsViewModel. The views wired here are the root
 * RelativeLayout, a shadow view, a filter container holding an included horizontal picker binding,
 * and a RecyclerView. The view model's available filters and default filter are pushed into that
 * picker. Setters and observed-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed, while the included picker is invalidated, checked for pending work, given the lifecycle
 * owner and executed along with this binding.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class LayoutProjectsListViewBindingImpl extends LayoutProjectsListViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has five slots; the included picker layout sits inside the view at
        // slot 1 and its binding is stored at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_horizontal_picker_scrollview"},
            new int[] {3},
            new int[] {R.layout.layout_horizontal_picker_scrollview});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to fixed slots, the shadow view to 2 and the recycler view to 4,
        // while slot 0 holds the root.
        sViewsWithIds.put(R.id.activity_main_top_navigation_bar_shadow, 2);
        sViewsWithIds.put(R.id.fragment_projects_recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutProjectsListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills the five-slot array that the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutProjectsListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields are declared, matching ids 0 to 2 in onFieldChange; the
        // shadow slot is wrapped with its own bind() only when that view exists, otherwise null is
        // passed.
        super(bindingComponent, root, 3
            , bindings[2] != null ? com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding.bind((android.view.View) bindings[2]) : null
            , (com.jalrezo.masterapp.databinding.LayoutHorizontalPickerScrollviewBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Registers the included picker as a child binding of this one.
        setContainedBinding(this.filterControl);
        this.filterControlContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every input dirty so the first executeBindings pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidation; both masks 0xd and 0xc include it, so the next
                // pass recomputes every value.
                mDirtyFlags = 0x8L;
        }
        filterControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included picker counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filterControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel ViewModel) {
        // Observes the new view model under local field id 2 so its change notifications reach
        // onChangeViewModel; passing null drops that observation.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registered observable fired; the handlers set a flag only for
        // fieldId 0, so other property ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDefaultFilter((androidx.databinding.ObservableField<com.jalrezo.masterapp.enums.ProjectState>) object, fieldId);
            case 1 :
                return onChangeFilterControl((com.jalrezo.masterapp.databinding.LayoutHorizontalPickerScrollviewBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDefaultFilter(androidx.databinding.ObservableField<com.jalrezo.masterapp.enums.ProjectState> ViewModelDefaultFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterControl(com.jalrezo.masterapp.databinding.LayoutHorizontalPickerScrollviewBinding FilterControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.jalrezo.masterapp.enums.ProjectState> viewModelDefaultFilterGet = null;
        java.util.List<com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface> viewModelAvailableFilters = null;
        boolean viewModelAvailableFiltersIsEmpty = false;
        boolean viewModelAvailableFiltersIsEmptyNot = false;
        com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel viewModel = mViewModel;
        com.jalrezo.masterapp.enums.ProjectState viewModelDefaultFilterGetViewModelDefaultFilterBindingGet = null;

        // Mask 0xd covers default filter, view model and full invalidation. Example: if only the
        // default filter's value changed (0x1), this block runs but the nested 0xc block does not,
        // so only setDefaultItem is called.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.defaultFilter
                    viewModelDefaultFilterGet = viewModel.getDefaultFilter();
                }
                // Re-observes field id 0 on the current defaultFilter field so a later change to
                // it reaches onChangeViewModelDefaultFilter; with a null view model the
                // observation is cleared.
                updateRegistration(0, viewModelDefaultFilterGet);


                if (viewModelDefaultFilterGet != null) {
                    // read viewModel.defaultFilter.get()
                    viewModelDefaultFilterGetViewModelDefaultFilterBindingGet = viewModelDefaultFilterGet.get();
                }


                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.availableFilters
                            viewModelAvailableFilters = viewModel.getAvailableFilters();
                        }


                    // With a null view model or a null list, isEmpty stays false, so the negated
                    // value is true, the container is shown and setItems receives null.
                    if (viewModelAvailableFilters != null) {
                        // read viewModel.availableFilters.isEmpty()
                        viewModelAvailableFiltersIsEmpty = viewModelAvailableFilters.isEmpty();
                    }
                    // read !viewModel.availableFilters.isEmpty()
                    viewModelAvailableFiltersIsEmptyNot = !viewModelAvailableFiltersIsEmpty;
                }
        }
        // Items and container visibility change only when the view model changed or everything was
        // invalidated, never on a default-filter change alone.
        if ((dirtyFlags & 0xcL) != 0) {

            this.filterControl.setItems(viewModelAvailableFilters);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.filterControlContainer, viewModelAvailableFiltersIsEmptyNot);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.filterControl.setDefaultItem(viewModelDefaultFilterGetViewModelDefaultFilterBindingGet);
        }
        // Runs the included picker's own pending bindings after its items and default item have
        // been set here.
        executeBindingsOn(filterControl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.defaultFilter
        flag 1 (0x2L): filterControl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
