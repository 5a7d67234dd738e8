/*
 * Binds a popup layout of six included item bindings (a create entry, list and grid switches, and
 * three sort entries) to a ProjectsViewModel. A new view model from setViewModel, or a change in
 * one of the observable booleans it exposes, sets a bit in mDirtyFlags and leads to a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * item bindings. The constant texts and icons are written only when bit 15 (0x8000) is set, which
 * only invalidateAll does. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also act on all six included bindings, so the children stay in step with this
 * one.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;

/**
 * Resolves the container views and included bindings from the inflated root, then tracks what
 * needs rebinding with one bit per observed source in mDirtyFlags, as listed in the flag mapping
 * at the end of the class.
 */
public class LayoutProjectsListViewPopupwindowBindingImpl extends LayoutProjectsListViewPopupwindowBinding  {

    /**
     * Layout of the nine-slot binding array: container slot 1 holds four item layouts placed at
     * slots 3, 6, 7 and 8, and container slot 2 holds two placed at slots 4 and 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the slot count, and it must match the count the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow"},
            new int[] {3, 6, 7, 8},
            new int[] {R.layout.item_projects_list_view_popupwindow,
                R.layout.item_projects_list_view_popupwindow,
                R.layout.item_projects_list_view_popupwindow,
                R.layout.item_projects_list_view_popupwindow});
        // The two items at slots 4 and 5 sit inside mboundView2, so they are shown or hidden
        // together with it through viewModel.gridViewAvailable.
        sIncludes.setIncludes(2, 
            new String[] {"item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow"},
            new int[] {4, 5},
            new int[] {R.layout.item_projects_list_view_popupwindow,
                R.layout.item_projects_list_view_popupwindow});
        // With no id map, views are found only through binding tags and the include table above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Container at slot 2; executeBindings sets its visibility from viewModel.gridViewAvailable.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the root view and fills a 9-element array according to sIncludes; the
     * private constructor then reads its slots.
     */
    public LayoutProjectsListViewPopupwindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array, hands slot 0 (the root RelativeLayout) and the six item bindings
     * to the superclass, then finishes wiring the rest.
     */
    private LayoutProjectsListViewPopupwindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable fields, matching ids 0 to 14 in onFieldChange and
        // the flag mapping.
        super(bindingComponent, root, 15
            , (com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) bindings[7]
            , (com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) bindings[6]
            , (com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) bindings[8]
            , (com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) bindings[5]
            , (com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) bindings[4]
            );
        // Registers each included binding as a child of this one, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.createProject);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags are cleared once mapping has read them; the views keep no binding tag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        setContainedBinding(this.sortCreatedAt);
        setContainedBinding(this.sortName);
        setContainedBinding(this.sortUpdatedAt);
        setContainedBinding(this.switchToCardView);
        setContainedBinding(this.switchToListView);
        // Ties the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the constants and reads whatever view
        // model has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 15 alone is enough to rebind everything. Every mask tested in
                // executeBindings includes 0x8000 (for example 0x9002 is bits 15, 12 and 1), so
                // the next pass re-reads every view-model value and also rewrites the constant
                // texts and icons.
                mDirtyFlags = 0x8000L;
        }
        // Children are invalidated too, so executeBindingsOn at the end of the next pass re-runs
        // all of their bindings.
        createProject.invalidateAll();
        switchToListView.invalidateAll();
        switchToCardView.invalidateAll();
        sortName.invalidateAll();
        sortCreatedAt.invalidateAll();
        sortUpdatedAt.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several invalidations in a
        // row lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own dirty bit is set; the children are checked one by one only when this
        // mask is zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work; true only says something is due, not which
        // item.
        if (createProject.hasPendingBindings()) {
            return true;
        }
        if (switchToListView.hasPendingBindings()) {
            return true;
        }
        if (switchToCardView.hasPendingBindings()) {
            return true;
        }
        if (sortName.hasPendingBindings()) {
            return true;
        }
        if (sortCreatedAt.hasPendingBindings()) {
            return true;
        }
        if (sortUpdatedAt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 88 is the one setViewModel announces through notifyPropertyChanged. Any other id
     * returns false and its value is ignored, and a non-ProjectsViewModel value for id 88 fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel ViewModel) {
        // Watches the view model as local field 12 and drops the listener on the previous one; a
        // null argument leaves nothing registered.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 12 (0x1000) is in every view-model mask, so the next pass re-reads all eight
            // observables from the new model. It does not rewrite the constant texts, which need
            // bit 15.
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners on this binding that property 88 changed, before the rebind is
        // requested.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each of the six children, so lifecycle-aware bindings in the
        // items follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        createProject.setLifecycleOwner(lifecycleOwner);
        switchToListView.setLifecycleOwner(lifecycleOwner);
        switchToCardView.setLifecycleOwner(lifecycleOwner);
        sortName.setLifecycleOwner(lifecycleOwner);
        sortCreatedAt.setLifecycleOwner(lifecycleOwner);
        sortUpdatedAt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one used in updateRegistration. For example,
        // updateRegistration(1, sortUpdatedAtSelected) means a change there arrives as case 1 and
        // sets bit 0x2. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchToCardView((com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSortUpdatedAtSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSortNameSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSwitchToListView((com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) object, fieldId);
            case 4 :
                return onChangeSortName((com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) object, fieldId);
            case 5 :
                return onChangeCreateProject((com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) object, fieldId);
            case 6 :
                return onChangeViewModelSortUpdatedAtAscendingSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelSortCreatedAtSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelGridViewShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeSortUpdatedAt((com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) object, fieldId);
            case 10 :
                return onChangeViewModelSortNameAscendingSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelSortCreatedAtAscendingSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel) object, fieldId);
            case 13 :
                return onChangeSortCreatedAt((com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding) object, fieldId);
            case 14 :
                return onChangeViewModelGridViewAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object notifications (BR._all) and returns false for any other field
     * id. The bit it sets counts toward hasPendingBindings, though no mask in executeBindings
     * includes bit 0.
     */
    private boolean onChangeSwitchToCardView(com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding SwitchToCardView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean.set notifies with the whole-object id, so a changed value reaches this
     * branch and sets bit 1, which the 0x9002 mask then picks up.
     */
    private boolean onChangeViewModelSortUpdatedAtSelected(androidx.databinding.ObservableBoolean ViewModelSortUpdatedAtSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortNameSelected(androidx.databinding.ObservableBoolean ViewModelSortNameSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchToListView(com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding SwitchToListView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortName(com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding SortName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateProject(com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding CreateProject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortUpdatedAtAscendingSelected(androidx.databinding.ObservableBoolean ViewModelSortUpdatedAtAscendingSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortCreatedAtSelected(androidx.databinding.ObservableBoolean ViewModelSortCreatedAtSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGridViewShown(androidx.databinding.ObservableBoolean ViewModelGridViewShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortUpdatedAt(com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding SortUpdatedAt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortNameAscendingSelected(androidx.databinding.ObservableBoolean ViewModelSortNameAscendingSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortCreatedAtAscendingSelected(androidx.databinding.ObservableBoolean ViewModelSortCreatedAtAscendingSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification from the view model rebinds, and because bit 12 is in every
     * view-model mask it re-reads everything. A notification about a single property returns false
     * here.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortCreatedAt(com.jalrezo.masterapp.databinding.ItemProjectsListViewPopupwindowBinding SortCreatedAt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGridViewAvailable(androidx.databinding.ObservableBoolean ViewModelGridViewAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock. A change that arrives during the pass sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null or false. With a null view model or observable, the sort items
        // come out unselected with their arrows hidden, the arrows are the down icons, the list
        // switch is selected and mboundView2 receives false.
        androidx.databinding.ObservableBoolean viewModelSortUpdatedAtSelected = null;
        androidx.databinding.ObservableBoolean viewModelSortNameSelected = null;
        androidx.databinding.ObservableBoolean viewModelSortUpdatedAtAscendingSelected = null;
        androidx.databinding.ObservableBoolean viewModelSortCreatedAtSelected = null;
        androidx.databinding.ObservableBoolean viewModelGridViewShown = null;
        androidx.databinding.ObservableBoolean viewModelSortNameAscendingSelected = null;
        androidx.databinding.ObservableBoolean viewModelSortCreatedAtAscendingSelected = null;
        androidx.databinding.ObservableBoolean viewModelGridViewAvailable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtSelected = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtAscendingSelectedViewModelSortUpdatedAtIconViewModelSortUpdatedAtAscendingSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtSelectedInverse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGridViewShown = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGridViewShownInverse = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtAscendingSelectedViewModelSortCreatedAtIconViewModelSortCreatedAtAscendingSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameSelectedInverse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtSelectedInverse = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameAscendingSelectedViewModelSortNameIconViewModelSortNameAscendingSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtAscendingSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGridViewAvailable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameAscendingSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtAscendingSelected = false;
        // Read once, so a setViewModel during the pass cannot mix values from two models.
        com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel viewModel = mViewModel;

        // 0xddc6 is bits 1, 2, 6, 7, 8, 10, 11, 12, 14 and 15: the eight observable booleans, the
        // view model itself and the full-invalidate bit.
        if ((dirtyFlags & 0xddc6L) != 0) {



                // 0x9002 is bits 15, 12 and 1, so this value is re-read after invalidateAll, after
                // a new view model, or after this observable changes.
                if ((dirtyFlags & 0x9002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sortUpdatedAtSelected
                            viewModelSortUpdatedAtSelected = viewModel.getSortUpdatedAtSelected();
                        }
                        // Moves the listener to the current observable, or removes it when that is
                        // null, so a later set() on it lands in case 1 of onFieldChange.
                        updateRegistration(1, viewModelSortUpdatedAtSelected);


                        // A null observable leaves the value false.
                        if (viewModelSortUpdatedAtSelected != null) {
                            // read viewModel.sortUpdatedAtSelected.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtSelected = viewModelSortUpdatedAtSelected.get();
                        }
                        if ((dirtyFlags & 0x9002L) != 0) {

                            // The inverse feeds setImageHidden, so the sort arrow shows only on
                            // the selected sort item.
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtSelectedInverse = !androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtSelected;
                        }
                }
                if ((dirtyFlags & 0x9004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sortNameSelected
                            viewModelSortNameSelected = viewModel.getSortNameSelected();
                        }
                        updateRegistration(2, viewModelSortNameSelected);


                        if (viewModelSortNameSelected != null) {
                            // read viewModel.sortNameSelected.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameSelected = viewModelSortNameSelected.get();
                        }
                        if ((dirtyFlags & 0x9004L) != 0) {

                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameSelectedInverse = !androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameSelected;
                        }
                }
                // 0x9040 covers the updated-at ascending flag (bit 6) together with bits 12 and
                // 15.
                if ((dirtyFlags & 0x9040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sortUpdatedAtAscendingSelected
                            viewModelSortUpdatedAtAscendingSelected = viewModel.getSortUpdatedAtAscendingSelected();
                        }
                        updateRegistration(6, viewModelSortUpdatedAtAscendingSelected);


                        if (viewModelSortUpdatedAtAscendingSelected != null) {
                            // read viewModel.sortUpdatedAtAscendingSelected.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtAscendingSelected = viewModelSortUpdatedAtAscendingSelected.get();
                        }
                        if ((dirtyFlags & 0x9040L) != 0) {

                            if (androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtAscendingSelected) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                        // Chooses the arrow direction: true gives the up arrow, and false,
                        // including a null view model, gives the down arrow.
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtAscendingSelected) {
                            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_up)
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtAscendingSelectedViewModelSortUpdatedAtIconViewModelSortUpdatedAtAscendingSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_up);
                        }
                        else {
                            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_down)
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtAscendingSelectedViewModelSortUpdatedAtIconViewModelSortUpdatedAtAscendingSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_down);
                        }
                }
                // 0x9080 covers the created-at selected flag (bit 7); it drives both setSelected
                // and setImageHidden of sortCreatedAt.
                if ((dirtyFlags & 0x9080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sortCreatedAtSelected
                            viewModelSortCreatedAtSelected = viewModel.getSortCreatedAtSelected();
                        }
                        updateRegistration(7, viewModelSortCreatedAtSelected);


                        if (viewModelSortCreatedAtSelected != null) {
                            // read viewModel.sortCreatedAtSelected.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtSelected = viewModelSortCreatedAtSelected.get();
                        }
                        if ((dirtyFlags & 0x9080L) != 0) {

                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtSelectedInverse = !androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtSelected;
                        }
                }
                // 0x9100 covers gridViewShown (bit 8), which selects between the two view
                // switches.
                if ((dirtyFlags & 0x9100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.gridViewShown
                            viewModelGridViewShown = viewModel.getGridViewShown();
                        }
                        updateRegistration(8, viewModelGridViewShown);


                        if (viewModelGridViewShown != null) {
                            // read viewModel.gridViewShown.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelGridViewShown = viewModelGridViewShown.get();
                        }
                        if ((dirtyFlags & 0x9100L) != 0) {

                            // The list switch gets the inverse, so exactly one of the two switches
                            // is selected. With a null model, gridViewShown is false and the list
                            // switch is selected.
                            androidxDatabindingViewDataBindingSafeUnboxViewModelGridViewShownInverse = !androidxDatabindingViewDataBindingSafeUnboxViewModelGridViewShown;
                        }
                }
                // 0x9400 covers the name ascending flag (bit 10), which picks the arrow icon for
                // sortName.
                if ((dirtyFlags & 0x9400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sortNameAscendingSelected
                            viewModelSortNameAscendingSelected = viewModel.getSortNameAscendingSelected();
                        }
                        updateRegistration(10, viewModelSortNameAscendingSelected);


                        if (viewModelSortNameAscendingSelected != null) {
                            // read viewModel.sortNameAscendingSelected.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameAscendingSelected = viewModelSortNameAscendingSelected.get();
                        }
                        if ((dirtyFlags & 0x9400L) != 0) {

                            if (androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameAscendingSelected) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        // Same choice as for the updated-at arrow: up when ascending, down
                        // otherwise.
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameAscendingSelected) {
                            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_up)
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameAscendingSelectedViewModelSortNameIconViewModelSortNameAscendingSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_up);
                        }
                        else {
                            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_down)
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameAscendingSelectedViewModelSortNameIconViewModelSortNameAscendingSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_down);
                        }
                }
                // 0x9800 covers the created-at ascending flag (bit 11).
                if ((dirtyFlags & 0x9800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sortCreatedAtAscendingSelected
                            viewModelSortCreatedAtAscendingSelected = viewModel.getSortCreatedAtAscendingSelected();
                        }
                        updateRegistration(11, viewModelSortCreatedAtAscendingSelected);


                        if (viewModelSortCreatedAtAscendingSelected != null) {
                            // read viewModel.sortCreatedAtAscendingSelected.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtAscendingSelected = viewModelSortCreatedAtAscendingSelected.get();
                        }
                        if ((dirtyFlags & 0x9800L) != 0) {

                            if (androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtAscendingSelected) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        if (androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtAscendingSelected) {
                            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_up)
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtAscendingSelectedViewModelSortCreatedAtIconViewModelSortCreatedAtAscendingSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_up);
                        }
                        else {
                            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_down)
                            androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtAscendingSelectedViewModelSortCreatedAtIconViewModelSortCreatedAtAscendingSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_baseline_keyboard_arrow_down);
                        }
                }
                // 0xd000 is bits 15, 14 and 12; the value read here controls only mboundView2.
                if ((dirtyFlags & 0xd000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.gridViewAvailable
                            viewModelGridViewAvailable = viewModel.getGridViewAvailable();
                        }
                        // Registers gridViewAvailable as local field 14, so its changes reach case
                        // 14 of onFieldChange.
                        updateRegistration(14, viewModelGridViewAvailable);


                        if (viewModelGridViewAvailable != null) {
                            // read viewModel.gridViewAvailable.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelGridViewAvailable = viewModelGridViewAvailable.get();
                        }
                }
        }
        // Runs only when bit 15 is set, which happens only through invalidateAll, so these texts
        // and icons are written once per full invalidation.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.createProject.setText(getRoot().getResources().getString(R.string.create));
            this.createProject.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_projects_add));
            this.sortCreatedAt.setText(getRoot().getResources().getString(R.string.created));
            this.sortName.setText(getRoot().getResources().getString(R.string.name));
            this.sortUpdatedAt.setText(getRoot().getResources().getString(R.string.updated));
            this.switchToCardView.setText(getRoot().getResources().getString(R.string.grid));
            this.switchToCardView.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_grid));
            this.switchToListView.setText(getRoot().getResources().getString(R.string.list));
            this.switchToListView.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_list));
        }
        // Hands the boolean to the app's own visibility adapter for container 2 and its two items.
        if ((dirtyFlags & 0xd000L) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelGridViewAvailable);
        }
        // Selection and arrow hiding are written together from the same flag, so they never
        // disagree after a pass.
        if ((dirtyFlags & 0x9080L) != 0) {

            this.sortCreatedAt.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtSelected);
            this.sortCreatedAt.setImageHidden(androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtSelectedInverse);
        }
        // The chosen arrow drawable is set whether or not the arrow is hidden, so it is already
        // correct when the item becomes selected.
        if ((dirtyFlags & 0x9800L) != 0) {

            this.sortCreatedAt.setImage(androidxDatabindingViewDataBindingSafeUnboxViewModelSortCreatedAtAscendingSelectedViewModelSortCreatedAtIconViewModelSortCreatedAtAscendingSelected);
        }
        if ((dirtyFlags & 0x9004L) != 0) {

            this.sortName.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameSelected);
            this.sortName.setImageHidden(androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameSelectedInverse);
        }
        if ((dirtyFlags & 0x9400L) != 0) {

            this.sortName.setImage(androidxDatabindingViewDataBindingSafeUnboxViewModelSortNameAscendingSelectedViewModelSortNameIconViewModelSortNameAscendingSelected);
        }
        if ((dirtyFlags & 0x9002L) != 0) {

            this.sortUpdatedAt.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtSelected);
            this.sortUpdatedAt.setImageHidden(androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtSelectedInverse);
        }
        if ((dirtyFlags & 0x9040L) != 0) {

            this.sortUpdatedAt.setImage(androidxDatabindingViewDataBindingSafeUnboxViewModelSortUpdatedAtAscendingSelectedViewModelSortUpdatedAtIconViewModelSortUpdatedAtAscendingSelected);
        }
        // Both switches are updated together from the single gridViewShown flag.
        if ((dirtyFlags & 0x9100L) != 0) {

            this.switchToCardView.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelGridViewShown);
            this.switchToListView.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelGridViewShownInverse);
        }
        // The children run only after their values have been set above, so each item renders the
        // values from this same pass.
        executeBindingsOn(createProject);
        executeBindingsOn(switchToListView);
        executeBindingsOn(switchToCardView);
        executeBindingsOn(sortName);
        executeBindingsOn(sortCreatedAt);
        executeBindingsOn(sortUpdatedAt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchToCardView
        flag 1 (0x2L): viewModel.sortUpdatedAtSelected
        flag 2 (0x4L): viewModel.sortNameSelected
        flag 3 (0x8L): switchToListView
        flag 4 (0x10L): sortName
        flag 5 (0x20L): createProject
        flag 6 (0x40L): viewModel.sortUpdatedAtAscendingSelected
        flag 7 (0x80L): viewModel.sortCreatedAtSelected
        flag 8 (0x100L): viewModel.gridViewShown
        flag 9 (0x200L): sortUpdatedAt
        flag 10 (0x400L): viewModel.sortNameAscendingSelected
        flag 11 (0x800L): viewModel.sortCreatedAtAscendingSelected
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): sortCreatedAt
        flag 14 (0x4000L): viewModel.gridViewAvailable
    flag mapping end*/
}
