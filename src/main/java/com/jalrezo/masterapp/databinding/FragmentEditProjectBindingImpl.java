/*
 * Keeps the edit-project screen's views in step with two view models. Setters and change callbacks
 * set bits in mDirtyFlags and ask for a rebind, and executeBindings then reads only the model
 * values whose bits are set and writes them into the views. The two EditText views also send edits
 * back, through InverseBindingListener objects, into the edit view model's name and note setters.
 * An included style layout is bound as a child binding; invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to it so both stay in step. Every read or write
 * of mDirtyFlags happens while holding this object's lock.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;

public class FragmentEditProjectBindingImpl extends FragmentEditProjectBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the seven binding slots; the include entry says the view in slot 2 holds one
        // included layout_project_style, whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"layout_project_style"},
            new int[] {5},
            new int[] {R.layout.layout_project_style});
        sViewsWithIds = new android.util.SparseIntArray();
        // closeButton has an id but no binding expression, so it is found by id and put in slot 6,
        // which the constructor passes to the base class as the close ImageView.
        sViewsWithIds.put(R.id.closeButton, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    // listeners
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Called on each text change of mboundView3 once executeBindings has attached the watcher;
        // it reads the current text and hands it to the edit view model as the batch name, so
        // typed text flows back to the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.nameOfBatch
            //         is viewModel.setNameOfBatch((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalrezo.masterapp.projects.edit_project.viewmodels.EditProjectViewModel viewModel = mViewModel;



            // Before a view model is set, the edit is dropped, not stored or replayed; once one is
            // set, setViewModel raises bit 0x8 and the next pass writes the model's name into the
            // field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNameOfBatch(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip as the name listener, but from mboundView4 into the note of the batch.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.noteOfBatch
            //         is viewModel.setNoteOfBatch((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalrezo.masterapp.projects.edit_project.viewmodels.EditProjectViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNoteOfBatch(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once and returns the seven-slot array that the private
     * constructor unpacks.
     */
    public FragmentEditProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0 to 3 handled in
        // onFieldChange; slots 6, 5 and 1 become the close icon, the included style binding and
        // the save button held by the base class.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (com.jalrezo.masterapp.databinding.LayoutProjectStyleBinding) bindings[5]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        // Links the included binding to this one so it is treated as a child of this binding.
        setContainedBinding(this.projectStyle);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a first rebind, so the views get values even before
        // any variable is set; the all-ones initial value of mDirtyFlags is replaced here by the
        // single 0x80 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit: every mask tested in executeBindings includes it,
                // so one pass rewrites every view, and the text watchers, hint, padding and
                // background are set only under this bit.
                mDirtyFlags = 0x80L;
        }
        projectStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included style binding counts as well, because executeBindings runs
        // it through executeBindingsOn.
        if (projectStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the generic variable id to a typed setter; an id this layout does not use returns
        // false so the caller can tell the variable was ignored, and a wrong object type for a
        // known id fails at the cast.
        if (60 == variableId) {
            setSharedViewModel((com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel) variable);
        }
        else if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.edit_project.viewmodels.EditProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel SharedViewModel) {
        // Registering in local slot 1 subscribes to the shared view model's change notices, which
        // come back through onFieldChange case 1 and replace whatever was watched in that slot
        // before.
        updateRegistration(1, SharedViewModel);
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x2 feeds only the 0x92 mask, so a new shared view model rebinds just the style
            // icon name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.edit_project.viewmodels.EditProjectViewModel ViewModel) {
        // Slot 3 subscribes to the edit view model; bit 0x8 is in the masks for the save colour,
        // the note and the name, so a new view model refreshes those three but not the style icon.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        projectStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration or
        // updateLiveDataRegistration; returning true tells the caller the change made bindings
        // dirty and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProjectStyle((com.jalrezo.masterapp.databinding.LayoutProjectStyleBinding) object, fieldId);
            case 1 :
                return onChangeSharedViewModel((com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelIsInputValid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.jalrezo.masterapp.projects.edit_project.viewmodels.EditProjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProjectStyle(com.jalrezo.masterapp.databinding.LayoutProjectStyleBinding ProjectStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModel(com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel SharedViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 70) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInputValid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInputValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.edit_project.viewmodels.EditProjectViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        else if (fieldId == 39) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoteOfBatch = null;
        java.lang.String sharedViewModelStyleIconName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsInputValid = null;
        java.lang.Boolean viewModelIsInputValid0 = null;
        java.lang.String viewModelNameOfBatch = null;
        com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel sharedViewModel = mSharedViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsInputValueColorResourceInt0ColorResourceInt1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsInputValue = false;
        com.jalrezo.masterapp.projects.edit_project.viewmodels.EditProjectViewModel viewModel = mViewModel;

        // 0x92 combines the shared view model (0x2), its field 70 (0x10) and full refresh (0x80).
        if ((dirtyFlags & 0x92L) != 0) {


                if (sharedViewModel != null) {
                    // read sharedViewModel.styleIconName
                    sharedViewModelStyleIconName = sharedViewModel.getStyleIconName();
                }
        }
        // 0xec is the union of every bit that needs the edit view model: 0x4, 0x8, 0x20, 0x40 and
        // 0x80.
        if ((dirtyFlags & 0xecL) != 0) {


            // 0x8c covers the LiveData (0x4), the view model (0x8) and full refresh; safeUnbox
            // turns a null Boolean into false, so a missing view model or an unset isInputValid
            // gives the save button fontSecond, and only true gives topNavigationBarButton.
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInputValid
                        viewModelIsInputValid = viewModel.isInputValid();
                    }
                    // Registered again on each pass so slot 2 follows whatever LiveData
                    // isInputValid returns now; null is passed when there is no view model.
                    updateLiveDataRegistration(2, viewModelIsInputValid);


                    if (viewModelIsInputValid != null) {
                        // read viewModel.isInputValid.getValue()
                        viewModelIsInputValid0 = viewModelIsInputValid.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInputValid.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsInputValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInputValid0);
                if((dirtyFlags & 0x8cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsInputValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInputValid.getValue()) ? @color/topNavigationBarButton : @color/fontSecond
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsInputValueColorResourceInt0ColorResourceInt1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsInputValue) ? (getColorFromResource(saveButton, R.color.topNavigationBarButton)) : (getColorFromResource(saveButton, R.color.fontSecond)));
            }

                // The note is read only under 0xc8 (view model, bit 0x40, full refresh); with no
                // view model it stays null and null is written to mboundView4.
                if ((dirtyFlags & 0xc8L) != 0 && viewModel != null) {
                    // read viewModel.noteOfBatch
                    viewModelNoteOfBatch = viewModel.getNoteOfBatch();
                }

                if ((dirtyFlags & 0xa8L) != 0 && viewModel != null) {
                    // read viewModel.nameOfBatch
                    viewModelNameOfBatch = viewModel.getNameOfBatch();
                }
        }
        // Parts that never depend on a model: the hint is ProjectTextUtil.singular applied to a
        // string resource, the two text watchers are attached, and the included style binding gets
        // its padding and background. Watchers are attached only here, so the inverse listeners
        // depend on a full refresh having run.
        if ((dirtyFlags & 0x80L) != 0) {

                // read @string/add_project_name_of_project
                java.lang.String resources_stringAdd_project_name_of_project = this.mboundView3.getResources()
                    .getString(R.string.add_project_name_of_project);
            // read com.jalrezo.masterapp.utils.ProjectTextUtil.INSTANCE.singular(@string/add_project_name_of_project)
            java.lang.String com_atonpaar_masterapp_utils_ProjectTextUtilINSTANCESingular = com.jalrezo.masterapp.utils.ProjectTextUtil.INSTANCE.singular(getRoot().getContext(), resources_stringAdd_project_name_of_project);


                // read @dimen/padding_projects_large_item_image_view
                float resources_dimenPadding_projects_large_item_image_view = getRoot().getResources()
                    .getDimension(R.dimen.padding_projects_large_item_image_view);
            this.mboundView3.setHint(com_atonpaar_masterapp_utils_ProjectTextUtilINSTANCESingular);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            projectStyle.setImagePadding(resources_dimenPadding_projects_large_item_image_view);

            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_project_style)
            android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableGetRootContextGet = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.background_project_style);
            projectStyle.setBackgroundDrawable(androidxAppcompatContentResAppCompatResourcesGetDrawableGetRootContextGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameOfBatch);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNoteOfBatch);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Null when there is no shared view model, so the included binding then receives a
            // null icon name.
            this.projectStyle.setStyleIconName(sharedViewModelStyleIconName);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // Written only under 0x8c, the same mask that computed the colour, so the default 0 is
            // never applied to the button.
            this.saveButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelIsInputValueColorResourceInt0ColorResourceInt1);
        }
        // Runs the included binding's pending bindings right after this one's, so both finish in
        // the same pass.
        executeBindingsOn(projectStyle);
    }
}
