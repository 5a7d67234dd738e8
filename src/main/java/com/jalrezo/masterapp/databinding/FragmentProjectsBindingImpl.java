/*
 * Implements the projects screen binding, where the root holds two included layouts, a card view
 * and a list view, each with its own nested binding. The view model is passed down to both
 * children. Its gridViewShown flag is passed to the card root and its negation to the list root.
 * Change callbacks only set bits in mDirtyFlags, and executeBindings applies them and then runs
 * the children's pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach both children, so those children stay in step with this binding.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentProjectsBindingImpl extends FragmentProjectsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the 4 binding slots. Both includes sit under slot 0, the root, with the card
        // binding placed in slot 1 and the list binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_projects_card_view", "layout_projects_list_view"},
            new int[] {1, 2},
            new int[] { com.jalrezo.masterapp.R.layout.layout_projects_card_view,
                            com.jalrezo.masterapp.R.layout.layout_projects_list_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The create button is found by its id and lands in slot 3.
        sViewsWithIds.put(R.id.createProjectButton, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // 0: listView
    // 1: cardView
    // 2: viewModel.gridViewShown
    // 3: viewModel
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1L, but the constructor's invalidateAll replaces it with 0x10 before
     * the first pass.
     */
    public FragmentProjectsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                                                 sIncludes, sViewsWithIds));
    }

    private FragmentProjectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, ids 0 to 3, as handled in onFieldChange. Slots 1 and 2 hold the
        // included bindings rather than views.
        super(bindingComponent, root, 4
              , (com.jalrezo.masterapp.databinding.LayoutProjectsCardViewBinding) bindings[1]
              , (android.widget.ImageButton) bindings[3]
              , (com.jalrezo.masterapp.databinding.LayoutProjectsListViewBinding) bindings[2]
              );
        // Makes the included bindings contained in this one, so rebind requests from them are
        // routed through this binding.
        setContainedBinding(this.cardView);
        setContainedBinding(this.listView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so the next pass redraws their views as well as this
        // layout's.
        cardView.invalidateAll();
        listView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen, even when this
        // binding's own flags are clear.
        if (cardView.hasPendingBindings()) {
            return true;
        }
        if (listView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 88: id of the viewModel variable
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel) variable);
        } else {
            // Any other id is not a variable of this layout; returning false tells the caller it
            // was not applied.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel ViewModel) {
        // Moves the listener for local field 3 to the new view model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in both 0x1c and 0x18, so the next pass re-reads gridViewShown and hands the
            // new view model to both children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the children the same lifecycle owner, so their lifecycle-aware observation
        // follows this screen.
        super.setLifecycleOwner(lifecycleOwner);
        cardView.setLifecycleOwner(lifecycleOwner);
        listView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 belong to the included bindings, and 2 and 3 to the view model side. Unknown
        // ids return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeListView((com.jalrezo.masterapp.databinding.LayoutProjectsListViewBinding) object, fieldId);
            case 1:
                return onChangeCardView((com.jalrezo.masterapp.databinding.LayoutProjectsCardViewBinding) object, fieldId);
            case 2:
                return onChangeViewModelGridViewShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole observable changed
    private boolean onChangeListView(com.jalrezo.masterapp.databinding.LayoutProjectsListViewBinding ListView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardView(com.jalrezo.masterapp.databinding.LayoutProjectsCardViewBinding CardView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGridViewShown(androidx.databinding.ObservableBoolean ViewModelGridViewShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel ViewModel, int fieldId) {
        // Only fieldId 0 counts here; a change to a single property of the view model returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes during the pass set bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelGridViewShown = null;
        boolean viewModelGridViewShownGet = false;
        boolean notViewModelGridViewShownGet = false;
        com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel viewModel = mViewModel;

        // 0x1c = gridViewShown (0x4) | viewModel (0x8) | invalidateAll (0x10). Example:
        // gridViewShown flips to true, so flags are 0x4. The value is read as true and its
        // negation as false. Since 0x4 & 0x18 is 0, the children keep their view model, and only
        // the two visibility calls run.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.gridViewShown
                    viewModelGridViewShown = viewModel.getGridViewShown();
                }
                // Runs even for a null observable, so a replaced view model's flag no longer
                // triggers rebinds here.
                updateRegistration(2, viewModelGridViewShown);


                if (viewModelGridViewShown != null) {
                    // read viewModel.gridViewShown.get()
                    viewModelGridViewShownGet = viewModelGridViewShown.get();
                }
                // the list view is shown whenever the grid view is not
                notViewModelGridViewShownGet = !viewModelGridViewShownGet;
        }
        // 0x18: only a new view model or a full invalidation pushes the view model into the
        // children.
        if ((dirtyFlags & 0x18L) != 0) {

                this.cardView.setViewModel(viewModel);
                this.listView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model both values keep their defaults: false is passed for the card
            // root and true for the list root.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.cardView.getRoot(), viewModelGridViewShownGet);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.listView.getRoot(), notViewModelGridViewShownGet);
        }
        // Runs after the children received the view model above, so they bind it in this same pass
        // rather than waiting for a rebind of their own.
        executeBindingsOn(cardView);
        executeBindingsOn(listView);
    }
    /* flag mapping
        flag 0 (0x1L): listView
        flag 1 (0x2L): cardView
        flag 2 (0x4L): viewModel.gridViewShown
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
