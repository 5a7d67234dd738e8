/*
 * Binds the projects card layout to a ProjectsViewModel. The planned list's recycler view is shown
 * when that list is not empty. The fermenting and completed recycler views, each with a text
 * header, are shown when their list is not empty and the matching show flag is true. The view
 * model fills local slot 5 and its five observables fill slots 0 to 4; a change in any slot sets
 * one dirty bit and, by returning true, leads to a rebind. executeBindings takes the bits, reads
 * the three lists, derives extra bits for empty or non-empty lists, reads a show flag only when
 * its list is non-empty, and passes the results to the app's setVisibility adapter.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class LayoutProjectsCardViewBindingImpl extends LayoutProjectsCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the nested scroll view is looked up by id, into array index 6. The other six views
        // fill indices 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_projects_nested_scroll_view, 6);
    }
    /**
     * The root RelativeLayout takes no bound value, but its tag is cleared like the others.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Header text shown and hidden together with the fermenting recycler view.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Header text shown and hidden together with the completed recycler view.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutProjectsCardViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 5 for the layout's bound views plus index 6 for the scroll
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutProjectsCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six local observable slots match cases 0 to 5 in onFieldChange. Array indices 1, 5
        // and 3 hold the planned, completed and fermenting recycler views, in the order the parent
        // constructor expects.
        super(bindingComponent, root, 6
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clearing the tags mapBindings used leaves the views without binding markers.
        this.fragmentProjectsRecyclerView.setTag(null);
        this.fragmentProjectsRecyclerViewCompleted.setTag(null);
        this.fragmentProjectsRecyclerViewFermenting.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x40 so the first pass evaluates every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every section mask (0x66, 0x68, 0x71) and of the outer 0x7f
                // test, so a full invalidation recomputes all three sections.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including between a setter call and the pass it
            // schedules.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 88 is the only variable. Other ids return false, and a value that is not a
        // ProjectsViewModel throws ClassCastException.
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
        // Slot 5 now observes the new model instead of the previous one; a null model clears the
        // slot.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in each section mask, so a new model refreshes all three lists and both
            // show flags.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration calls: 0 and 2 are the show flags; 1, 3 and 4 are
        // the fermenting, planned and completed LiveData; 5 is the model. An unknown slot changes
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCompletedCardSection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProjectsWithDataFermenting((androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData>>) object, fieldId);
            case 2 :
                return onChangeViewModelShowFermentingCardSection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelProjectsWithDataPlanned((androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData>>) object, fieldId);
            case 4 :
                return onChangeViewModelProjectsWithDataCompleted((androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData>>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCompletedCardSection(androidx.databinding.ObservableBoolean ViewModelShowCompletedCardSection, int fieldId) {
        // Only fieldId 0 counts as a change here; other ids return false and leave the flags
        // alone. Returning true after setting bit 0x1 is what prompts the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProjectsWithDataFermenting(androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData>> ViewModelProjectsWithDataFermenting, int fieldId) {
        // Bit 0x2 reruns the fermenting section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFermentingCardSection(androidx.databinding.ObservableBoolean ViewModelShowFermentingCardSection, int fieldId) {
        // Bit 0x4 is also in the fermenting mask 0x66, because that section's visibility needs the
        // list and the flag together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProjectsWithDataPlanned(androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData>> ViewModelProjectsWithDataPlanned, int fieldId) {
        // Bit 0x8 reruns only the planned section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProjectsWithDataCompleted(androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData>> ViewModelProjectsWithDataCompleted, int fieldId) {
        // Bit 0x10 reruns the completed section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel ViewModel, int fieldId) {
        // A whole-model notification sets bit 0x20 and so refreshes every section. A notification
        // carrying any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in the lock lets changes that arrive during this pass set
        // new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once and every getter below goes through this local. A null model
        // leaves each LiveData and flag null.
        com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel viewModel = mViewModel;
        boolean viewModelShowCompletedCardSectionGet = false;
        boolean viewModelShowFermentingCardSectionGet = false;
        boolean viewModelProjectsWithDataPlannedGetValueIsEmpty = false;
        boolean viewModelProjectsWithDataCompletedGetValueIsEmpty = false;
        boolean viewModelProjectsWithDataFermentingGetValueIsEmpty = false;
        boolean viewModelProjectsWithDataPlannedNotEmpty = false;
        boolean viewModelProjectsWithDataCompletedNotEmpty = false;
        boolean viewModelProjectsWithDataFermentingNotEmpty = false;
        java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData> viewModelProjectsWithDataPlannedGetValue = null;
        java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData> viewModelProjectsWithDataFermentingGetValue = null;
        java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData> viewModelProjectsWithDataCompletedGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData>> viewModelProjectsWithDataFermenting = null;
        androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData>> viewModelProjectsWithDataPlanned = null;
        androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.ProjectWithData>> viewModelProjectsWithDataCompleted = null;
        androidx.databinding.ObservableBoolean viewModelShowCompletedCardSection = null;
        androidx.databinding.ObservableBoolean viewModelShowFermentingCardSection = null;
        boolean completedCardSectionVisible = false;
        boolean fermentingCardSectionVisible = false;

        // No work is done unless one of bits 0 to 6 is set. Bits 7 to 10 exist only in this local
        // copy and are added below.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The fermenting section reruns on its list, its show flag, a new model or a full
            // invalidation.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.projectsWithDataFermenting
                        viewModelProjectsWithDataFermenting = viewModel.getProjectsWithDataFermenting();
                    }
                    // Points slot 1 at the current LiveData, or clears it when null, so later list
                    // changes come back as case 1.
                    updateLiveDataRegistration(1, viewModelProjectsWithDataFermenting);


                    if (viewModelProjectsWithDataFermenting != null) {
                        // read viewModel.projectsWithDataFermenting.getValue()
                        viewModelProjectsWithDataFermentingGetValue = viewModelProjectsWithDataFermenting.getValue();
                    }


                    // When the LiveData or its value is null, IsEmpty stays false and NotEmpty
                    // becomes true, so a missing list is treated like a non-empty one.
                    if (viewModelProjectsWithDataFermentingGetValue != null) {
                        // read viewModel.projectsWithDataFermenting.getValue().isEmpty()
                        viewModelProjectsWithDataFermentingGetValueIsEmpty = viewModelProjectsWithDataFermentingGetValue.isEmpty();
                    }


                    // read !viewModel.projectsWithDataFermenting.getValue().isEmpty()
                    viewModelProjectsWithDataFermentingNotEmpty = !viewModelProjectsWithDataFermentingGetValueIsEmpty;
                // Derives a branch bit: 0x400 for a non-empty list, otherwise 0x200. Only 0x400
                // leads to reading the show flag.
                if((dirtyFlags & 0x66L) != 0) {
                    if(viewModelProjectsWithDataFermentingNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // The planned section depends on no show flag, so its mask 0x68 holds only its list
            // bit, the model bit and the full bit.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.projectsWithDataPlanned
                        viewModelProjectsWithDataPlanned = viewModel.getProjectsWithDataPlanned();
                    }
                    // Slot 3 follows the planned LiveData the same way slot 1 follows the
                    // fermenting one.
                    updateLiveDataRegistration(3, viewModelProjectsWithDataPlanned);


                    if (viewModelProjectsWithDataPlanned != null) {
                        // read viewModel.projectsWithDataPlanned.getValue()
                        viewModelProjectsWithDataPlannedGetValue = viewModelProjectsWithDataPlanned.getValue();
                    }


                    if (viewModelProjectsWithDataPlannedGetValue != null) {
                        // read viewModel.projectsWithDataPlanned.getValue().isEmpty()
                        viewModelProjectsWithDataPlannedGetValueIsEmpty = viewModelProjectsWithDataPlannedGetValue.isEmpty();
                    }


                    // read !viewModel.projectsWithDataPlanned.getValue().isEmpty()
                    viewModelProjectsWithDataPlannedNotEmpty = !viewModelProjectsWithDataPlannedGetValueIsEmpty;
            }
            // The completed section mirrors the fermenting one, with list bit 0x10 and show bit
            // 0x1.
            if ((dirtyFlags & 0x71L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.projectsWithDataCompleted
                        viewModelProjectsWithDataCompleted = viewModel.getProjectsWithDataCompleted();
                    }
                    updateLiveDataRegistration(4, viewModelProjectsWithDataCompleted);


                    if (viewModelProjectsWithDataCompleted != null) {
                        // read viewModel.projectsWithDataCompleted.getValue()
                        viewModelProjectsWithDataCompletedGetValue = viewModelProjectsWithDataCompleted.getValue();
                    }


                    if (viewModelProjectsWithDataCompletedGetValue != null) {
                        // read viewModel.projectsWithDataCompleted.getValue().isEmpty()
                        viewModelProjectsWithDataCompletedGetValueIsEmpty = viewModelProjectsWithDataCompletedGetValue.isEmpty();
                    }


                    // read !viewModel.projectsWithDataCompleted.getValue().isEmpty()
                    viewModelProjectsWithDataCompletedNotEmpty = !viewModelProjectsWithDataCompletedGetValueIsEmpty;
                // Sets 0x100 for a non-empty completed list, otherwise 0x80.
                if((dirtyFlags & 0x71L) != 0) {
                    if(viewModelProjectsWithDataCompletedNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // The completed show flag is registered in slot 0 and read only on the non-empty branch.
        // With an empty list it stays false without being read.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showCompletedCardSection
                    viewModelShowCompletedCardSection = viewModel.getShowCompletedCardSection();
                }
                updateRegistration(0, viewModelShowCompletedCardSection);
                if (viewModelShowCompletedCardSection != null) {
                    // read viewModel.showCompletedCardSection.get()
                    viewModelShowCompletedCardSectionGet = viewModelShowCompletedCardSection.get();
                }
        }
        // Likewise, the fermenting show flag is registered in slot 2 and read only under 0x400.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFermentingCardSection
                    viewModelShowFermentingCardSection = viewModel.getShowFermentingCardSection();
                }
                updateRegistration(2, viewModelShowFermentingCardSection);
                if (viewModelShowFermentingCardSection != null) {
                    // read viewModel.showFermentingCardSection.get()
                    viewModelShowFermentingCardSectionGet = viewModelShowFermentingCardSection.get();
                }
        }
        // Worked case: three completed projects with a show flag of false give NotEmpty true and
        // Get false, so the section is hidden. An empty list gives false without touching the
        // flag.
        if ((dirtyFlags & 0x71L) != 0) {

                // read !viewModel.projectsWithDataCompleted.getValue().isEmpty() ? viewModel.showCompletedCardSection.get() : false
                completedCardSectionVisible = viewModelProjectsWithDataCompletedNotEmpty && viewModelShowCompletedCardSectionGet;
        }
        // A non-empty fermenting list with its flag true is the only case that yields true.
        if ((dirtyFlags & 0x66L) != 0) {

                // read !viewModel.projectsWithDataFermenting.getValue().isEmpty() ? viewModel.showFermentingCardSection.get() : false
                fermentingCardSectionVisible = viewModelProjectsWithDataFermentingNotEmpty && viewModelShowFermentingCardSectionGet;
        }

        // The planned recycler view's visibility is just whether its list is non-empty.
        if ((dirtyFlags & 0x68L) != 0) {

            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.fragmentProjectsRecyclerView, viewModelProjectsWithDataPlannedNotEmpty);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // The completed recycler view and its header get the same value, so they never
            // disagree.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.fragmentProjectsRecyclerViewCompleted, completedCardSectionVisible);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView4, completedCardSectionVisible);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            // The fermenting recycler view and its header likewise share one value.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.fragmentProjectsRecyclerViewFermenting, fermentingCardSectionVisible);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView2, fermentingCardSectionVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCompletedCardSection
        flag 1 (0x2L): viewModel.projectsWithDataFermenting
        flag 2 (0x4L): viewModel.showFermentingCardSection
        flag 3 (0x8L): viewModel.projectsWithDataPlanned
        flag 4 (0x10L): viewModel.projectsWithDataCompleted
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !viewModel.projectsWithDataCompleted.getValue().isEmpty() is false
        flag 8 (0x100L): !viewModel.projectsWithDataCompleted.getValue().isEmpty() is true
        flag 9 (0x200L): !viewModel.projectsWithDataFermenting.getValue().isEmpty() is false
        flag 10 (0x400L): !viewModel.projectsWithDataFermenting.getValue().isEmpty() is true
    flag mapping end*/
}
