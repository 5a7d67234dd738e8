/*
 * Keeps the add-project screen's views in step with an AddProjectViewModel and a
 * SharedAddProjectViewModel. It also pushes edits of the batch name and notes fields back into the
 * view model. Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Each observable is tracked in a numbered slot through updateRegistration,
 * and onFieldChange maps a slot number back to its bit; the included project-style binding is
 * invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;
import com.jalrezo.masterapp.custom_views.text_views.TopNavigationButtonTextView;
import com.jalrezo.masterapp.projects.add_project.viewmodels.AddProjectViewModel;
import com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel;
import com.jalrezo.masterapp.utils.ProjectTextUtil;
import com.google.android.material.tabs.TabLayout;

public class FragmentAddProjectBindingImpl extends FragmentAddProjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layout_project_style is hosted by the view at binding index 5
        // (contentFrame) and stored at index 10 of the 12-slot bindings array that mapBindings
        // fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5,
                new String[]{"layout_project_style"},
                new int[]{10},
                new int[]{R.layout.layout_project_style});
        // Views that have ids but no bound expressions still get fixed slots, 9 for the shadow and
        // 11 for the cancel button, so the constructor can read them from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_top_navigation_bar_shadow, 9);
        sViewsWithIds.put(R.id.cancelButton, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final EditText notesEditText;
    @NonNull
    private final TextView nameErrorTextView;
    // InverseBindingAdapters

    private InverseBindingListener batchNameTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits the batch name field and copies the current text into the view
        // model, which is the reverse direction of the setText call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.batchName
            // is viewModel.setBatchName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(batchName);
            // viewModel
            AddProjectViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // With no view model set yet, the typed text is dropped instead of failing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setBatchName((java.lang.String) callbackArg_0);
            }
        }
    };
    /**
     * Same two-way path for the notes field, except the target is the ObservableField returned by
     * getNotes, so both the view model and that field must be non-null before set is called.
     */
    private InverseBindingListener notesTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.notes.get()
            // is viewModel.notes.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(notesEditText);
            // viewModel.getNotes()
            ObservableField<java.lang.String> viewModelNotes = null;
            // viewModel
            AddProjectViewModel viewModel = mViewModel;
            // viewModel.getNotes() != null
            boolean viewModelNotesJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelNotes = viewModel.getNotes();
                viewModelNotesJavaLangObjectNull = (viewModelNotes) != (null);
                if (viewModelNotesJavaLangObjectNull) {
                    viewModelNotes.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts as all bits set so that nothing counts as clean before the first invalidateAll; bit
     * meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views by index, using sIncludes
        // and sViewsWithIds to place the included layout and the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots used by updateRegistration (0 to 5, see
        // onFieldChange). The shadow view is wrapped in its own binding only when it exists in
        // this layout.
        super(bindingComponent, root, 6
            , (bindings[9] != null) ? CustomViewTopNavigationBarShadowBinding.bind((View) bindings[9]) : null
            , (EditText) bindings[6]
            , (ImageButton) bindings[11]
            , (TopNavigationButtonTextView) bindings[3]
            , (TextView) bindings[2]
            , (LayoutProjectStyleBinding) bindings[10]
            , (TabLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            );
        // Clearing the tags removes the markers left for mapBindings, so these views are not taken
        // for unbound ones later.
        this.batchName.setTag(null);
        this.createButton.setTag(null);
        this.layoutTopNavigationTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[5];
        this.contentFrame.setTag(null);
        this.notesEditText = (EditText) bindings[7];
        this.notesEditText.setTag(null);
        this.nameErrorTextView = (TextView) bindings[8];
        this.nameErrorTextView.setTag(null);
        // Registers the included binding as a child so its changes and lifecycle are handled with
        // this binding.
        setContainedBinding(this.projectStyle);
        this.tabLayout.setTag(null);
        this.topNavigationBar.setTag(null);
        setRootTag(root);
        // Forces a complete first bind before the screen is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 rather than ORing it is enough, because every mask tested in
                // executeBindings includes 0x100, so every view block runs, including the one-time
                // setup block.
                mDirtyFlags = 0x100L;
        }
        projectStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first; the included binding is asked only if this one
            // is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (projectStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 and 88 are the generated ids for the sharedViewModel and viewModel variables; any
        // other id returns false so the caller knows the variable does not belong to this layout.
        if (60 == variableId) {
            setSharedViewModel((SharedAddProjectViewModel) variable);
        }
        else if (88 == variableId) {
            setViewModel((AddProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable SharedAddProjectViewModel SharedViewModel) {
        // Slot 3 moves its change listener from the previous shared view model to the new one, or
        // drops it when null is passed.
        updateRegistration(3, SharedViewModel);
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's own sharedViewModel property react before the views are
        // refreshed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AddProjectViewModel ViewModel) {
        // Same pattern as setSharedViewModel, with slot 4 and bit 0x10.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout needs the same owner, or its LiveData-based bindings would not
        // follow the fragment's lifecycle.
        projectStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotes((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowDeviceSegmentedControl((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeProjectStyle((LayoutProjectStyleBinding) object, fieldId);
            case 3 :
                return onChangeSharedViewModel((SharedAddProjectViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((AddProjectViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelNameValid((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotes(ObservableField<java.lang.String> ViewModelNotes, int fieldId) {
        // fieldId 0 means the whole observable changed, so the full notes bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDeviceSegmentedControl(ObservableBoolean ViewModelShowDeviceSegmentedControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProjectStyle(LayoutProjectStyleBinding ProjectStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModel(SharedAddProjectViewModel SharedViewModel, int fieldId) {
        // A whole-object change of the shared view model refreshes the style icon through bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AddProjectViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValid(ObservableField<java.lang.Boolean> ViewModelNameValid, int fieldId) {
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
        // Flags are copied and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedAddProjectViewModel sharedViewModel = mSharedViewModel;
        AddProjectViewModel viewModel = mViewModel;
        java.lang.String styleIconName = null;
        java.lang.String viewModelNotesGet = null;
        int viewModelMaxLengthName = 0;
        java.lang.String viewModelBatchName = null;
        boolean viewModelBatchNameTooLong = false;
        boolean viewModelShowDeviceSegmentedControlGet = false;
        boolean viewModelNameValidGet = false;

        // 0x148 covers bits 0x100, 0x40 and 0x8: first bind, style icon name, or a new shared view
        // model.
        if ((dirtyFlags & 0x148L) != 0) {
                if (sharedViewModel != null) {
                        // read sharedViewModel.getStyleIconName()
                        styleIconName = sharedViewModel.getStyleIconName();
                }
        }
        // 0x1b3 is the union of the four view-model masks below, so nothing from the view model is
        // read when none of its bits is set.
        if ((dirtyFlags & 0x1b3L) != 0) {

            if ((dirtyFlags & 0x111L) != 0) {
                    ObservableField<java.lang.String> viewModelNotes = null;
                    if (viewModel != null) {
                            // read viewModel.notes
                            viewModelNotes = viewModel.getNotes();
                    }
                    // The observable is registered again on every pass, so a replaced notes field
                    // is watched and the old one is released.
                    updateRegistration(0, viewModelNotes);

                    if (viewModelNotes != null) {
                            // read viewModel.notes.get()
                            viewModelNotesGet = viewModelNotes.get();
                    }
            }
            // 0x190 is first bind, batch name or view model. A null name counts as length 0; for
            // example a 12-character name with a maximum of 10 gives 12 > 10, so the error text is
            // shown.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                            // read viewModel.maxLengthName
                            viewModelMaxLengthName = viewModel.getMaxLengthName();
                            // read viewModel.batchName
                            viewModelBatchName = viewModel.getBatchName();
                    }

                    // read viewModel.batchName.length() > viewModel.maxLengthName
                    viewModelBatchNameTooLong = ((viewModelBatchName != null) ? viewModelBatchName.length() : 0) > viewModelMaxLengthName;
            }
            if ((dirtyFlags & 0x112L) != 0) {
                    ObservableBoolean viewModelShowDeviceSegmentedControl = null;
                    if (viewModel != null) {
                            // read viewModel.showDeviceSegmentedControl
                            viewModelShowDeviceSegmentedControl = viewModel.getShowDeviceSegmentedControl();
                    }
                    updateRegistration(1, viewModelShowDeviceSegmentedControl);

                    if (viewModelShowDeviceSegmentedControl != null) {
                            // read viewModel.showDeviceSegmentedControl.get()
                            viewModelShowDeviceSegmentedControlGet = viewModelShowDeviceSegmentedControl.get();
                    }
            }
            if ((dirtyFlags & 0x130L) != 0) {
                    ObservableField<java.lang.Boolean> viewModelNameValid = null;
                    if (viewModel != null) {
                            // read viewModel.nameValid
                            viewModelNameValid = viewModel.getNameValid();
                    }
                    // A null nameValid field or value unboxes to false, so the create button is
                    // disabled until the view model reports a valid name.
                    updateRegistration(5, viewModelNameValid);

                    // read safeUnbox(viewModel.nameValid.get())
                    viewModelNameValidGet = ViewDataBinding.safeUnbox((viewModelNameValid != null) ? viewModelNameValid.get() : null);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.batchName, viewModelBatchName);
            BindingAdaptersKt.setVisibility(this.nameErrorTextView, viewModelBatchNameTooLong);
        }
        // Bit 0x100 is set only by invalidateAll, so hints, fixed texts, style padding and
        // background, and the two text watchers are applied once rather than on every change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.batchName.setHint(ProjectTextUtil.INSTANCE.singular(getRoot().getContext(),this.batchName.getResources().getString(R.string.batch_name)));
            // Attaching the watcher here, after the first text has been set above, keeps that
            // first setText from being echoed back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.batchName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, batchNameTextAttrChanged);
            TextViewBindingAdapter.setText(this.layoutTopNavigationTitle, ProjectTextUtil.INSTANCE.singular(getRoot().getContext(),layoutTopNavigationTitle.getResources().getString(R.string.new_batch)));
            TextViewBindingAdapter.setTextWatcher(this.notesEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, notesTextAttrChanged);
            TextViewBindingAdapter.setText(this.nameErrorTextView, ProjectTextUtil.INSTANCE.singular(getRoot().getContext(),nameErrorTextView.getResources().getString(R.string.project_edit_project_name_error_length), true));
            this.projectStyle.setImagePadding(getRoot().getResources().getDimension(R.dimen.padding_projects_large_item_image_view));
            this.projectStyle.setBackgroundDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_project_style));
        }
        // 0x130 is first bind, view model or nameValid.
        if ((dirtyFlags & 0x130L) != 0) {
            BindingAdaptersKt.setEnabled(this.createButton, viewModelNameValidGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.notesEditText, viewModelNotesGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.projectStyle.setStyleIconName(styleIconName);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // The device tab bar follows showDeviceSegmentedControl under mask 0x112.
            BindingAdaptersKt.setVisibility(this.tabLayout, viewModelShowDeviceSegmentedControlGet);
        }
        // Runs the included binding's pending work after this binding has pushed padding,
        // background and icon name into it.
        executeBindingsOn(projectStyle);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.notes
        flag 1 (0x2L): viewModel.showDeviceSegmentedControl
        flag 2 (0x4L): projectStyle
        flag 3 (0x8L): sharedViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.nameValid
        flag 6 (0x40L): sharedViewModel.styleIconName
        flag 7 (0x80L): viewModel.batchName
        flag 8 (0x100L): null
    flag mapping end*/
}
