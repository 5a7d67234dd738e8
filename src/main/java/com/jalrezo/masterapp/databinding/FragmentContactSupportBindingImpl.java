/*
 * Keeps the contact-support form and a ContactSupportViewModel in step in both directions. Values
 * from the view model's form LiveData are written into the name, email, subject, message and
 * checkbox views, and edits in those views are written back through inverse listeners. Each change
 * is tracked as one bit in a shared dirty mask: the onChange handlers set a bit when an observed
 * LiveData or the view model changes. executeBindings then takes and clears the mask and updates
 * only the views whose bits are set. The submit button's label and enabled state come from the
 * submit result's loading state combined with the form's validity flag. Until setViewModel is
 * called, every read falls back to null or false.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.base.Resource;
import com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel;

import kotlin.Unit;

/**
 * Adds the root layout and the message input, which the base class does not expose as fields, plus
 * the inverse listeners and the dirty mask used by every update path.
 */
public class FragmentContactSupportBindingImpl extends FragmentContactSupportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include table is used; the shadow view at slot 7 is bound by hand in the constructor
        // instead.
        sIncludes = null;
        // Maps views that have ids but no bound expressions to slots 7 to 13 of the array that
        // mapBindings fills. Slots 0 to 6 are the expression-bound views, which mapBindings
        // locates by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_contact_support_top_nav_bar_shadow, 7);
        sViewsWithIds.put(R.id.fragment_contact_support_top_nav_bar, 8);
        sViewsWithIds.put(R.id.closeBtn, 9);
        sViewsWithIds.put(R.id.layout_top_navigation_title, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.inputSection, 12);
        sViewsWithIds.put(R.id.galleryFragmentContainer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText inputTextView;

    /**
     * Runs when the email text changes: stores the current text into the form's email LiveData,
     * walking view model, form data and LiveData and dropping the edit if any link is null.
     * Setting the value notifies the email observer, which sets bit 0x1 and schedules a rebind
     * that writes the same text back.
     */
    private InverseBindingListener emailTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFormData().getEmail().getValue()
            String emailTextString = TextViewBindingAdapter.getTextString(email);
            // viewModel
            ContactSupportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ContactSupportViewModel.FormData viewModelFormData = viewModel.getFormData();
                if (viewModelFormData != null) {
                    MutableLiveData<java.lang.String> viewModelFormDataEmail = viewModelFormData.getEmail();
                    if (viewModelFormDataEmail != null) {
                        viewModelFormDataEmail.setValue(emailTextString);
                    }
                }
            }
        }
    };
    /**
     * Same null-checked chain as the email listener, feeding the message field's text into the
     * form's input text LiveData.
     */
    private InverseBindingListener inputTextViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFormData().getInputText().getValue()
            String inputTextViewTextString = TextViewBindingAdapter.getTextString(inputTextView);
            // viewModel
            ContactSupportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ContactSupportViewModel.FormData viewModelFormData = viewModel.getFormData();
                if (viewModelFormData != null) {
                    MutableLiveData<java.lang.String> viewModelFormDataInputText = viewModelFormData.getInputText();
                    if (viewModelFormDataInputText != null) {
                        viewModelFormDataInputText.setValue(inputTextViewTextString);
                    }
                }
            }
        }
    };
    /**
     * Same chain for the name field, written to the form's name LiveData.
     */
    private InverseBindingListener nameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFormData().getName().getValue()
            String nameTextString = TextViewBindingAdapter.getTextString(name);
            // viewModel
            ContactSupportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ContactSupportViewModel.FormData viewModelFormData = viewModel.getFormData();
                if (viewModelFormData != null) {
                    MutableLiveData<java.lang.String> viewModelFormDataName = viewModelFormData.getName();
                    if (viewModelFormDataName != null) {
                        viewModelFormDataName.setValue(nameTextString);
                    }
                }
            }
        }
    };
    /**
     * Reads the checkbox's checked state rather than text and stores it, boxed, into the
     * share-analytics LiveData.
     */
    private InverseBindingListener shareAnalyticsCheckboxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFormData().getShareAnalyticsData().getValue()
            boolean shareAnalyticsCheckboxCheckedGetValue = shareAnalyticsCheckbox.isChecked();
            // viewModel
            ContactSupportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ContactSupportViewModel.FormData viewModelFormData = viewModel.getFormData();
                if (viewModelFormData != null) {
                    MutableLiveData<java.lang.Boolean> viewModelFormDataShareAnalyticsData = viewModelFormData.getShareAnalyticsData();
                    if (viewModelFormDataShareAnalyticsData != null) {
                        viewModelFormDataShareAnalyticsData.setValue(shareAnalyticsCheckboxCheckedGetValue);
                    }
                }
            }
        }
    };
    /**
     * Same chain for the subject field, written to the form's subject LiveData.
     */
    private InverseBindingListener subjectTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFormData().getSubject().getValue()
            String subjectTextString = TextViewBindingAdapter.getTextString(subject);
            // viewModel
            ContactSupportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ContactSupportViewModel.FormData viewModelFormData = viewModel.getFormData();
                if (viewModelFormData != null) {
                    MutableLiveData<java.lang.String> viewModelFormDataSubject = viewModelFormData.getSubject();
                    if (viewModelFormDataSubject != null) {
                        viewModelFormDataSubject.setValue(subjectTextString);
                    }
                }
            }
        }
    };
    /**
     * One bit per source: 0x1 email, 0x2 submit result, 0x4 subject, 0x8 name, 0x10 validity, 0x20
     * analytics flag, 0x40 message text, 0x80 view model, 0x100 full rebind. Bits 0x200 to 0x1000
     * are only ever set on the local copy inside executeBindings. The mask starts at -1 (all bits
     * set) until the constructor's invalidateAll replaces it. After construction it is read and
     * written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentContactSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: seven expression-bound views (0 to 6) plus the seven id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentContactSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, ids 0 to 7, matching the cases in
        // onFieldChange. Slot 7 is wrapped in its own binding only when the view exists; otherwise
        // null is passed.
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (bindings[7] != null) ? com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding.bind((View) bindings[7]) : null
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find the bound views leaves those views with
        // no tag afterwards.
        this.email.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputTextView = (android.widget.EditText) bindings[5];
        this.inputTextView.setTag(null);
        this.name.setTag(null);
        this.shareAnalyticsCheckbox.setTag(null);
        this.subject.setTag(null);
        this.submitButton.setTag(null);
        // Marks every field dirty and requests a rebind, so the first executeBindings fills every
        // view and attaches the listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings, except the
                // derived 0x1000, contains 0x100, so this one bit forces every branch to run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 88 is the id of the viewModel variable
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel ViewModel) {
        // Moves observation from the previous view model to this one under local field 7; passing
        // null just stops observing.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // 88 is the viewModel variable id also checked in setVariable.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the ids passed to updateRegistration and
        // updateLiveDataRegistration. An id outside 0 to 7 returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormDataEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubmitResult((androidx.lifecycle.MutableLiveData<com.jalrezo.masterapp.base.Resource<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeViewModelFormDataSubject((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFormDataName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFormDataHasValidInput((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFormDataShareAnalyticsData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFormDataInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change. For example, a new email value sets 0x1, which makes the
     * 0x181 sections re-read the email and call setText.
     */
    private boolean onChangeViewModelFormDataEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormDataEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is part of both 0x182 (button label) and 0x192 (enabled state), so a change in loading
     * state refreshes both.
     */
    private boolean onChangeViewModelSubmitResult(androidx.lifecycle.MutableLiveData<com.jalrezo.masterapp.base.Resource<kotlin.Unit>> ViewModelSubmitResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormDataSubject(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormDataSubject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormDataName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormDataName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 appears only in 0x192, so a validity change touches nothing but the enabled state.
     */
    private boolean onChangeViewModelFormDataHasValidInput(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelFormDataHasValidInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormDataShareAnalyticsData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFormDataShareAnalyticsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormDataInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFormDataInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 is in every section mask, so a view model change re-reads every LiveData and
     * re-registers all observers.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask under the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactSupportViewModel viewModel = mViewModel;
        MutableLiveData<Resource<Unit>> viewModelSubmitResult = null;
        Resource<Unit> viewModelSubmitResultGetValue = null;
        boolean viewModelSubmitResultGetValueIsLoading = false;
        java.lang.String submitButtonText = null;
        java.lang.String viewModelFormDataEmailGetValue = null;
        java.lang.String viewModelFormDataSubjectGetValue = null;
        java.lang.String viewModelFormDataNameGetValue = null;
        boolean viewModelFormDataHasValidInputGetValue = false;
        boolean viewModelFormDataShareAnalyticsDataGetValue = false;
        java.lang.String viewModelFormDataInputTextGetValue = null;

        // 0x1ff covers bits 0x1 to 0x100. If none is set, nothing is re-read and the locals keep
        // their null or false defaults.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: a submit result whose isLoading is true gives contact_support_submitting; a
            // null result or one not loading gives contact_support_submit.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSubmitResult()
                    viewModelSubmitResult = viewModel.getSubmitResult();
                }
                // Observes the current submit-result LiveData as field 1, or drops the observer
                // when it is null.
                updateLiveDataRegistration(1, viewModelSubmitResult);
                if (viewModelSubmitResult != null) {
                    viewModelSubmitResultGetValue = viewModelSubmitResult.getValue();
                }
                if (viewModelSubmitResultGetValue != null) {
                    viewModelSubmitResultGetValueIsLoading = viewModelSubmitResultGetValue.isLoading();
                }
                // Records on the local copy which loading branch was taken: 0x400 for loading,
                // 0x200 otherwise.
                if (viewModelSubmitResultGetValueIsLoading) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                submitButtonText = submitButton.getResources().getString(viewModelSubmitResultGetValueIsLoading ? R.string.contact_support_submitting : R.string.contact_support_submit);
            }

            // Form data is fetched once here and shared by every section below.
            ContactSupportViewModel.FormData viewModelFormData = null;
            if (viewModel != null) {
                viewModelFormData = viewModel.getFormData();
            }
            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<java.lang.String> viewModelFormDataEmail = null;
                if (viewModelFormData != null) {
                    viewModelFormDataEmail = viewModelFormData.getEmail();
                }
                updateLiveDataRegistration(0, viewModelFormDataEmail);
                if (viewModelFormDataEmail != null) {
                    viewModelFormDataEmailGetValue = viewModelFormDataEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<java.lang.String> viewModelFormDataSubject = null;
                if (viewModelFormData != null) {
                    viewModelFormDataSubject = viewModelFormData.getSubject();
                }
                updateLiveDataRegistration(2, viewModelFormDataSubject);
                if (viewModelFormDataSubject != null) {
                    viewModelFormDataSubjectGetValue = viewModelFormDataSubject.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<java.lang.String> viewModelFormDataName = null;
                if (viewModelFormData != null) {
                    viewModelFormDataName = viewModelFormData.getName();
                }
                updateLiveDataRegistration(3, viewModelFormDataName);
                if (viewModelFormDataName != null) {
                    viewModelFormDataNameGetValue = viewModelFormDataName.getValue();
                }
            }
            // 0x192 includes 0x2, so this validity read also runs when only the submit result
            // changed, keeping the enabled computation below supplied with a current value.
            if ((dirtyFlags & 0x192L) != 0) {
                MediatorLiveData<java.lang.Boolean> viewModelFormDataHasValidInput = null;
                if (viewModelFormData != null) {
                    viewModelFormDataHasValidInput = viewModelFormData.getHasValidInput();
                }
                updateLiveDataRegistration(4, viewModelFormDataHasValidInput);
                // safeUnbox turns a null LiveData or a null value into false, so a missing
                // validity flag counts as invalid input.
                viewModelFormDataHasValidInputGetValue = ViewDataBinding.safeUnbox(viewModelFormDataHasValidInput != null ? viewModelFormDataHasValidInput.getValue() : null);
                // 0x1000 marks valid input and gates the loading check below; 0x800 marks invalid
                // input.
                if (viewModelFormDataHasValidInputGetValue) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelFormDataShareAnalyticsData = null;
                if (viewModelFormData != null) {
                    viewModelFormDataShareAnalyticsData = viewModelFormData.getShareAnalyticsData();
                }
                updateLiveDataRegistration(5, viewModelFormDataShareAnalyticsData);
                // A null analytics value also unboxes to false, leaving the checkbox unchecked.
                viewModelFormDataShareAnalyticsDataGetValue = ViewDataBinding.safeUnbox(viewModelFormDataShareAnalyticsData != null ? viewModelFormDataShareAnalyticsData.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<java.lang.String> viewModelFormDataInputText = null;
                if (viewModelFormData != null) {
                    viewModelFormDataInputText = viewModelFormData.getInputText();
                }
                updateLiveDataRegistration(6, viewModelFormDataInputText);
                if (viewModelFormDataInputText != null) {
                    viewModelFormDataInputTextGetValue = viewModelFormDataInputText.getValue();
                }
            }
        }

        // the submit button is enabled only for valid input while no submit is loading
        boolean submitButtonEnabled = false;
        // The submit result is re-read here because the 0x182 block is skipped when only validity
        // changed (bit 0x10). In that case the loading state has not been read yet.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                // read viewModel.getSubmitResult()
                viewModelSubmitResult = viewModel.getSubmitResult();
            }
            updateLiveDataRegistration(1, viewModelSubmitResult);
            if (viewModelSubmitResult != null) {
                viewModelSubmitResultGetValue = viewModelSubmitResult.getValue();
            }
            if (viewModelSubmitResultGetValue != null) {
                viewModelSubmitResultGetValueIsLoading = viewModelSubmitResultGetValue.isLoading();
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // Only records the loading branch again when the label section ran; the label
                // itself was already chosen above.
                dirtyFlags |= viewModelSubmitResultGetValueIsLoading ? 0x400L : 0x200L;
            }
            submitButtonEnabled = !viewModelSubmitResultGetValueIsLoading;
        }
        // Example: valid and not loading gives enabled true; valid and loading gives false;
        // invalid gives false regardless of loading. setEnabled is applied only when one of
        // 0x192's bits is set.
        long submitButtonEnabledFlags = dirtyFlags & 0x192L;
        if (submitButtonEnabledFlags == 0 || !viewModelFormDataHasValidInputGetValue) {
            submitButtonEnabled = false;
        }
        // TextViewBindingAdapter.setText skips the write when the text already matches, so an edit
        // echoed back from the inverse listener does not reset the cursor or loop.
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelFormDataEmailGetValue);
        }
        // Listeners are attached only on a full rebind (0x100): once after construction and again
        // after each invalidateAll. The null before, on and after callbacks leave only the inverse
        // listener active.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextAttrChanged);
            // The checkbox gets no ordinary change listener, only the inverse one that writes back
            // the analytics flag.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.shareAnalyticsCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, shareAnalyticsCheckboxCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subject, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectTextAttrChanged);
        }
        // Bit 0x40 or a view model or full change refreshes the message field.
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTextView, viewModelFormDataInputTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelFormDataNameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Applied only when the analytics value, the view model or a full rebind is dirty, so
            // the user's tick is not overwritten on unrelated changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.shareAnalyticsCheckbox, viewModelFormDataShareAnalyticsDataGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subject, viewModelFormDataSubjectGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Label chosen from the loading state in the 0x182 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if (submitButtonEnabledFlags != 0) {
            // Example: validity changes from false to true while not loading, so 0x10 is set and
            // the button becomes enabled.
            this.submitButton.setEnabled(submitButtonEnabled);
        }
    }
}
