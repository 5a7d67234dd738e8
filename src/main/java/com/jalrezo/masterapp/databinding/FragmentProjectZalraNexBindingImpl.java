/*
 * Keeps a wort correction form in step with its view model in both directions. Hint text, factor
 * text and the save button's enabled state flow from the view model into the views, and typed text
 * flows back through an inverse listener into setZalraNexFactor. Change callbacks from the view
 * model and its observables only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots those bits, re-reads the affected values and writes them to the views. The
 * constructor must end with invalidateAll so that the first pass reads every value and attaches
 * the text watcher.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

/**
 * Binds the wort correction layout to ProjectZalraNexViewModel. Each change sets a bit in
 * mDirtyFlags, and executeBindings updates only the views whose mask contains a set bit.
 */
public class FragmentProjectZalraNexBindingImpl extends FragmentProjectZalraNexBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These ids fill slots 3 to 6 of the bindings array. Slot 0 is the root, and slots 1 and 2
        // are the bound input and save button, which this map does not list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_add_project_top_nav_bar, 3);
        sViewsWithIds.put(R.id.closeBtn, 4);
        sViewsWithIds.put(R.id.zalraNexTitle, 5);
        sViewsWithIds.put(R.id.resetButton, 6);
    }
    /**
     * Root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener zalraNexInputValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zalraNexFactor
            //         is viewModel.setZalraNexFactor((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zalraNexInputValue);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalrezo.masterapp.projects.wort_correction.viewmodels.ProjectZalraNexViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setZalraNexFactor(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // 0: viewModel.zalraNexHint
    // 1: viewModel
    // 2: viewModel.saveButtonEnabled
    private long mDirtyFlags = -1L;

    public FragmentProjectZalraNexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root plus six views, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                                                 sIncludes, sViewsWithIds));
    }

    private FragmentProjectZalraNexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                     Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in updateRegistration and
        // onFieldChange. Each cast must match the view type at that slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 3
              , (android.widget.ImageButton) bindings[4]
              , (android.widget.RelativeLayout) bindings[3]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[2]
              , (android.widget.EditText) bindings[1]
              , (android.widget.TextView) bindings[5]
              );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views, now that the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.zalraNexInputValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also replaces the initial -1L. Flag 0x10 is in every
            // mask in executeBindings, so the next pass re-reads every value and also attaches the
            // text watcher.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x10 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 88: id of the viewModel variable
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.wort_correction.viewmodels.ProjectZalraNexViewModel) variable);
        } else {
            // Any other id is not a variable of this layout; returning false tells the caller it
            // was not applied.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.wort_correction.viewmodels.ProjectZalraNexViewModel ViewModel) {
        // Moves the listener for local field 1 to the new view model, so its property changes
        // arrive in onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in all three value masks, so the next pass re-reads hint, factor and enabled
            // state from the new view model.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 88 changed, then schedules the rebind.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and the result says whether a rebind
        // is needed; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelZalraNexHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((com.jalrezo.masterapp.projects.wort_correction.viewmodels.ProjectZalraNexViewModel) object, fieldId);
            case 2:
                return onChangeViewModelSaveButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelZalraNexHint(androidx.databinding.ObservableField<java.lang.String> ViewModelZalraNexHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.wort_correction.viewmodels.ProjectZalraNexViewModel ViewModel, int fieldId) {
        // fieldId 0 means any property may have changed, so 0x2 refreshes every value from the
        // view model. A change to zalraNexFactor alone sets only 0x8, which refreshes the input
        // text without touching the hint or the button.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 91: id of the zalraNexFactor property
        else if (fieldId == 91) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids of the view model drive no view here and cause no rebind.
        return false;
    }

    private boolean onChangeViewModelSaveButtonEnabled(androidx.databinding.ObservableBoolean ViewModelSaveButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes that arrive while views are being
        // written set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelZalraNexHintGet = null;
        boolean viewModelSaveButtonEnabledGet = false;
        java.lang.String viewModelZalraNexFactor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelZalraNexHint = null;
        com.jalrezo.masterapp.projects.wort_correction.viewmodels.ProjectZalraNexViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSaveButtonEnabled = null;

        // 0x1f covers all five flags, and the nested masks pick which values to re-read. Example:
        // only saveButtonEnabled changed, so flags are 0x4. Then 0x4 & 0x13 and 0x4 & 0x1a are 0,
        // while 0x4 & 0x16 is 4, so only the enabled state is read and only setEnabled runs below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 = hint (0x1) | viewModel (0x2) | invalidateAll (0x10).
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zalraNexHint
                        viewModelZalraNexHint = viewModel.getZalraNexHint();
                    }
                    // Runs even when the view model is null, moving local field 0's listener to
                    // whatever hint observable is current, so a replaced view model's hint stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelZalraNexHint);


                if (viewModelZalraNexHint != null) {
                    // read viewModel.zalraNexHint.get()
                    viewModelZalraNexHintGet = viewModelZalraNexHint.get();
                }
            }
            // 0x1a = viewModel (0x2) | zalraNexFactor (0x8) | invalidateAll (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    // With no view model the factor stays null, and null is still written to the
                    // input below.
                    if (viewModel != null) {
                        // read viewModel.zalraNexFactor
                        viewModelZalraNexFactor = viewModel.getZalraNexFactor();
                    }
            }
            // 0x16 = viewModel (0x2) | saveButtonEnabled (0x4) | invalidateAll (0x10).
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveButtonEnabled
                        viewModelSaveButtonEnabled = viewModel.getSaveButtonEnabled();
                    }
                    updateRegistration(2, viewModelSaveButtonEnabled);


                // A missing view model or observable leaves the default false, so the button is
                // disabled.
                if (viewModelSaveButtonEnabled != null) {
                    // read viewModel.saveButtonEnabled.get()
                    viewModelSaveButtonEnabledGet = viewModelSaveButtonEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.saveButton.setEnabled(viewModelSaveButtonEnabledGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.zalraNexInputValue.setHint(viewModelZalraNexHintGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // keeps a value the user just typed from looping back through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zalraNexInputValue, viewModelZalraNexFactor);
        }
        // Only a full invalidation attaches the watcher, so it is set once after construction or
        // after a later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zalraNexInputValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zalraNexInputValueandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.zalraNexHint
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.saveButtonEnabled
        flag 3 (0x8L): viewModel.zalraNexFactor
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
