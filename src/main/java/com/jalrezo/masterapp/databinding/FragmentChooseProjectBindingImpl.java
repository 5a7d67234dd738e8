/*
 * Binds the choose-project screen to a ChooseProjectViewModel, showing either the project
 * container or an empty-list text depending on how many projects the view model's LiveData holds.
 * The constructor maps the inflated views into slots, clears their binding tags and calls
 * invalidateAll, which schedules the first executeBindings. setViewModel and the two change
 * callbacks set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes and
 * clears those bits, reads the projects list, and writes the visibilities and the header texts.
 * Bit 0x1 marks the projects LiveData, 0x2 the view model and 0x4 a full refresh.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public class FragmentChooseProjectBindingImpl extends FragmentChooseProjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 are filled by view id; slots 0 to 3 are the bound views handled in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_choose_project_top_navigation_bar_shadow, 4);
        sViewsWithIds.put(R.id.fragment_choose_project_top_nav_bar, 5);
        sViewsWithIds.put(R.id.layout_top_navigation_back_button_iv, 6);
        sViewsWithIds.put(R.id.layout_top_navigation_title, 7);
        sViewsWithIds.put(R.id.createProjectButton, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChooseProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChooseProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots: slot 0 for the projects LiveData and slot 1 for
        // the view model, matching the cases in onFieldChange. The shadow binding is built only
        // when slot 4 holds a view, otherwise null is passed.
        super(bindingComponent, root, 2
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementButton) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (bindings[4] != null) ? com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.fragmentChooseProjectProjectsContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts the first pass; without it the container and texts keep their layout defaults
        // until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 drops other pending bits, but since 0x4 & 0x7 is nonzero a
                // full pass still recomputes the visibilities along with the texts.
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
        // Only variable id 88 is accepted; any other id changes nothing and returns false.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.choose_project.viewmodels.ChooseProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.choose_project.viewmodels.ChooseProjectViewModel ViewModel) {
        // Registering under slot 1 moves the listener from the previous view model to this one, so
        // its changes arrive in onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProjects((androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.Project>>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.choose_project.viewmodels.ChooseProjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProjects(androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.Project>> ViewModelProjects, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and causes no rebind. The view
        // model handler below follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.choose_project.viewmodels.ChooseProjectViewModel ViewModel, int fieldId) {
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
            // Taking and clearing the flags under the lock lets a change that arrives while views
            // are being written set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.jalrezo.masterapp.database.models.Project> viewModelProjectsGetValue = null;
        boolean viewModelHasProjects = false;
        int projectsContainerVisibility = 0;
        int emptyTextVisibility = 0;
        com.jalrezo.masterapp.projects.choose_project.viewmodels.ChooseProjectViewModel viewModel = mViewModel;
        int viewModelProjectsSize = 0;
        androidx.lifecycle.LiveData<java.util.List<com.jalrezo.masterapp.database.models.Project>> viewModelProjects = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.getProjects()
                    viewModelProjects = ((viewModel != null) ? viewModel.getProjects() : null);
                    // Re-registering on every pass moves the slot 0 observer to whatever LiveData
                    // the current view model returns, or drops it when that is null.
                    updateLiveDataRegistration(0, viewModelProjects);


                    // read viewModel.projects.getValue()
                    viewModelProjectsGetValue = (viewModelProjects != null) ? viewModelProjects.getValue() : null;


                    // read viewModel.projects.getValue().size(), 0 when there is no list
                    viewModelProjectsSize = (viewModelProjectsGetValue != null) ? viewModelProjectsGetValue.size() : 0;
                    // A null view model, a null LiveData and a null or empty list all give size 0
                    // and count as no projects. For example, 3 projects give container VISIBLE and
                    // empty text GONE; an empty list gives the reverse.
                    viewModelHasProjects = viewModelProjectsSize > 0;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelHasProjects) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // the project list is shown when there are projects, the empty text otherwise
                    projectsContainerVisibility = viewModelHasProjects ? android.view.View.VISIBLE : android.view.View.GONE;
                    emptyTextVisibility = viewModelHasProjects ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        // The texts are written only on a full refresh, so setting a new view model does not
        // rewrite them.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.jalrezo.masterapp.utils.ProjectTextUtil.INSTANCE.plural(getRoot().getContext(), this.mboundView1.getResources().getString(R.string.projects_uppercase)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.jalrezo.masterapp.utils.ProjectTextUtil.INSTANCE.plural(getRoot().getContext(), this.mboundView3.getResources().getString(R.string.no_batches_available), true));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two visibilities are always opposite, so exactly one of the container and the
            // empty text shows.
            this.fragmentChooseProjectProjectsContainer.setVisibility(projectsContainerVisibility);
            this.mboundView3.setVisibility(emptyTextVisibility);
        }
    }

}
