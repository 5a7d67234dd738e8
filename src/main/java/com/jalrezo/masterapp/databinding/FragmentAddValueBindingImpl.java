/*
 * Keeps the add-value form's widgets in step with an AddValueViewModel in both directions. Changes
 * reported by the view model and its observable fields set bits in mDirtyFlags through
 * onFieldChange or setViewModel. Each rebind request eventually runs executeBindings, which takes
 * and clears those bits, reads only the values whose masks match, and pushes them to the views.
 * User edits travel back through four InverseBindingListener fields that call the view model's
 * setters. The slot numbers 0 to 4 passed to updateRegistration must match the cases in
 * onFieldChange, and bit 0x200 from invalidateAll is part of every mask, so a full pass refreshes
 * everything.
 */
package com.jalrezo.masterapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentAddValueBindingImpl extends FragmentAddValueBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression go into the bindings array at fixed indices
     * 13 to 15, after the bound views at 0 to 12, and the constructor reads them back from the
     * same slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(com.jalrezo.masterapp.R.id.closeButton, 13);

        sViewsWithIds.put(com.jalrezo.masterapp.R.id.dateTimeView, 14);

        sViewsWithIds.put(com.jalrezo.masterapp.R.id.fragment_add_value_date_label, 15);

    }

    /**
     * These views are reachable only through their index in the bindings array: 0 is the root, and
     * the views at 7, 9 and 11 have their visibility driven in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.view.View mboundView11;

    @NonNull
    private final android.view.View mboundView7;

    @NonNull
    private final android.view.View mboundView9;

    /**
     * Bit map: 0x1 valueUnit, 0x2 project, 0x4 dateText, 0x8 temperatureUnit, 0x10 the view model
     * itself, 0x20 to 0x100 its bindable properties, and 0x200 a full refresh; 0x400 to 0x2000 are
     * only set on the local copy inside executeBindings to record which way unitSupportsZalraNex
     * went. The -1 start is replaced with 0x200 by the constructor's invalidateAll before anything
     * reads it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated hierarchy and fills an array of 16 slots, one per bound or
     * id-bearing view, which the private constructor then unpacks.
     */
    public FragmentAddValueBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16,
                sIncludes, sViewsWithIds));
    }

    private FragmentAddValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // The 5 is the number of observed local field slots, 0 to 4, used by updateRegistration
        // and onFieldChange. Each view is handed to the superclass by its array index, so these
        // indices must agree with the mapping above.
        super(bindingComponent, root, 5
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.RelativeLayout) bindings[14]
                , (com.jalrezo.masterapp.custom_views.text_views.TopNavigationButtonTextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.TextView) bindings[12]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views once they
        // have been found.
        this.alcoholCorrectedCheckbox.setTag(null);
        this.fragmentAddProjectCreateBtn.setTag(null);
        this.fragmentAddValueDateChosen.setTag(null);
        this.fragmentAddValueTempEt.setTag(null);
        this.fragmentAddValueTempUnitEt.setTag(null);
        this.fragmentAddValueUnitTv.setTag(null);
        this.fragmentAddValueValueEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.wortCorrectedCheckbox.setTag(null);
        this.wortCorrectedValue.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x200 alone matches every mask in
            // executeBindings, including the 0x200-only block that attaches the listeners.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; the read happens under the
            // same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 88 is the same id that setViewModel reports through notifyPropertyChanged. Any other id
        // is ignored and reported by returning false.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel ViewModel) {
        // Observes the new view model in slot 4, so its property changes reach onChangeViewModel
        // in place of those of any earlier model.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of every value mask, so the next pass re-reads every view model
            // property. It does not repeat the listener setup, which needs 0x200.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot index given to updateRegistration. A true result marks the change
        // as handled so the base class schedules a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelValueUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelProject((androidx.lifecycle.LiveData<com.jalrezo.masterapp.database.models.ProjectWithData>) object, fieldId);
            case 2:
                return onChangeViewModelDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelTemperatureUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModel((com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelValueUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelValueUnit, int fieldId) {
        // Only field id 0 is accepted here. Any other id leaves the flags unchanged and returns
        // false, and the next three handlers follow the same pattern with 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProject(androidx.lifecycle.LiveData<com.jalrezo.masterapp.database.models.ProjectWithData> ViewModelProject, int fieldId) {
        // The LiveData change sets 0x2, which only the mask 0x232 contains, so only the
        // project-dependent visibility is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTemperatureUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelTemperatureUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits follow the masks in executeBindings: 85 to 0x20 (unitSupportsZalraNex), 89 to
     * 0x40 (wortCorrected), 3 to 0x80 (alcoholCorrected), 90 to 0x100 (wortCorrectedValue). Field
     * id 0 sets 0x10, which every value mask contains.
     */
    private boolean onChangeViewModel(com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unlisted ids leave mDirtyFlags unchanged, so unrelated property changes cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults null, false and 0 are what the views receive when no view model is set.
        java.lang.String viewModelValueUnitGet = null;
        java.lang.String viewModelWortCorrectedValue = null;
        java.lang.String viewModelTemperature = null;
        java.lang.String viewModelDateTextGet = null;
        com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel viewModel = mViewModel;
        java.lang.String viewModelTemperatureUnitGet = null;
        boolean viewModelUnitSupportsZalraNex = false;
        boolean viewModelWortCorrected = false;
        java.lang.String viewModelValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValueUnit = null;
        androidx.lifecycle.LiveData<com.jalrezo.masterapp.database.models.ProjectWithData> viewModelProject = null;
        boolean viewModelInputValid = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
        boolean viewModelAlcoholCorrected = false;
        int viewModelUnitSupportsZalraNexInt8Int0 = 0;
        boolean viewModelProjectGetProjectOriginalGravityDataIdInt0ViewModelUnitSupportsZalraNex = false;
        com.jalrezo.masterapp.database.models.ProjectWithData viewModelProjectGetValueProjectData = null;
        boolean viewModelProjectGetProjectOriginalGravityDataIdInt0ViewModelUnitSupportsZalraNex2 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureUnit = null;
        com.jalrezo.masterapp.database.models.Project viewModelProjectGetValueProject = null;
        java.lang.String viewModelWortCorrectedValueAndroidWidgetTextViewGetResourcesGetStringRString = null;

        // 0x3ff covers bits 0x1 through 0x200. The scratch bits 0x400 and up are added only inside
        // this block.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x211L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.valueUnit
                        viewModelValueUnit = viewModel.getValueUnit();
                    }
                    // This runs even when the field is null, which drops any earlier observer in
                    // slot 0.
                    updateRegistration(0, viewModelValueUnit);

                if (viewModelValueUnit != null) {
                    // read ViewModel.valueUnit.get()
                    viewModelValueUnitGet = viewModelValueUnit.get();
                }
            }
            // inputValid, value and temperature have no dirty bit of their own, so they refresh
            // only when the view model changes as a whole, is replaced, or on a full refresh.
            if ((dirtyFlags & 0x210L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.inputValid
                        viewModelInputValid = viewModel.isInputValid();
                        // read ViewModel.value
                        viewModelValue = viewModel.getValue();
                        // read ViewModel.temperature
                        viewModelTemperature = viewModel.getTemperature();
                    }
            }
            if ((dirtyFlags & 0x214L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.dateText
                        viewModelDateText = viewModel.getDateText();
                    }
                    // The dateText field is observed in slot 2, so its own changes set 0x4.
                    updateRegistration(2, viewModelDateText);

                if (viewModelDateText != null) {
                    // read ViewModel.dateText.get()
                    viewModelDateTextGet = viewModelDateText.get();
                }
            }
            // 0x232 adds the project bit 0x2 because the alcohol checkbox visibility depends on
            // both this flag and the project. 0x230 is the narrower set for views that depend on
            // the flag alone.
            if ((dirtyFlags & 0x232L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.unitSupportsZalraNex
                        viewModelUnitSupportsZalraNex = viewModel.getUnitSupportsZalraNex();
                    }

                if ((dirtyFlags & 0x230L) != 0) {
                    if(viewModelUnitSupportsZalraNex) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x232L) != 0) {
                    // Setting 0x2000 only for true is what lets the project block below run; for
                    // false the project is neither read nor observed. For example, a project
                    // change sets 0x2, which matches 0x232, and with the flag true dirtyFlags
                    // becomes 0x2002, so the project is read again.
                    if(viewModelUnitSupportsZalraNex) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // The result is VISIBLE for true and GONE for false, and it is shared by four
                // views further down.
                if ((dirtyFlags & 0x230L) != 0) {
                    // read ViewModel.unitSupportsZalraNex ? View.VISIBLE : View.GONE
                    viewModelUnitSupportsZalraNexInt8Int0 = ((viewModelUnitSupportsZalraNex) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.wortCorrectedValue
                        viewModelWortCorrectedValue = viewModel.getWortCorrectedValue();
                    }

                    // read wortCorrectedValue.getResources().getString(R.string.add_value_wort_corrected_value_format, ViewModel.wortCorrectedValue)
                    viewModelWortCorrectedValueAndroidWidgetTextViewGetResourcesGetStringRString = wortCorrectedValue.getResources().getString(R.string.add_value_wort_corrected_value_format, viewModelWortCorrectedValue);

            }
            // wortCorrected is read on its own bit 0x40, and alcoholCorrected below on 0x80.
            if ((dirtyFlags & 0x250L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.wortCorrected
                        viewModelWortCorrected = viewModel.getWortCorrected();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.alcoholCorrected
                        viewModelAlcoholCorrected = viewModel.getAlcoholCorrected();
                    }
            }
            if ((dirtyFlags & 0x218L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.temperatureUnit
                        viewModelTemperatureUnit = viewModel.getTemperatureUnit();
                    }
                    // The temperatureUnit field is observed in slot 3, so its own changes set 0x8.
                    updateRegistration(3, viewModelTemperatureUnit);

                if (viewModelTemperatureUnit != null) {
                    // read ViewModel.temperatureUnit.get()
                    viewModelTemperatureUnitGet = viewModelTemperatureUnit.get();
                }
            }
        }

        // This is reached only when unitSupportsZalraNex was true. The project LiveData is
        // observed in slot 1, so later project changes set 0x2.
        if ((dirtyFlags & 0x2000L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.project
                    viewModelProject = viewModel.getProject();
                }
                updateLiveDataRegistration(1, viewModelProject);



                if (viewModelProject != null) {
                    // read ViewModel.project.getValue()
                    viewModelProjectGetValueProjectData = viewModelProject.getValue();
                }


                // A null view model, LiveData value or project each counts as an id of 0, which
                // makes the comparison false.
                if (viewModelProjectGetValueProjectData != null) {
                    // read ViewModel.project.getValue().project
                    viewModelProjectGetValueProject = viewModelProjectGetValueProjectData.getProject();
                }


                    // read ViewModel.project.getValue().project.originalGravityDataId != 0
                    viewModelProjectGetProjectOriginalGravityDataIdInt0ViewModelUnitSupportsZalraNex = ((viewModelProjectGetValueProject != null ? viewModelProjectGetValueProject.getOriginalGravityDataId() : 0) != (0));
        }

        // This is true only when unitSupportsZalraNex is true and originalGravityDataId is
        // non-zero. For example, true with id 7 gives true, true with id 0 gives false, and false
        // gives false without consulting the project.
        if ((dirtyFlags & 0x232L) != 0) {

                // read ViewModel.unitSupportsZalraNex ? ViewModel.project.getValue().project.originalGravityDataId != 0 : false
                viewModelProjectGetProjectOriginalGravityDataIdInt0ViewModelUnitSupportsZalraNex2 = ((viewModelUnitSupportsZalraNex) ? (viewModelProjectGetProjectOriginalGravityDataIdInt0ViewModelUnitSupportsZalraNex) : (false));
        }

        if ((dirtyFlags & 0x290L) != 0) {

            // CompoundButtonBindingAdapter.setChecked leaves the box alone when its state already
            // matches, so the inverse listener is not fired needlessly.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alcoholCorrectedCheckbox, viewModelAlcoholCorrected);
        }

        if ((dirtyFlags & 0x232L) != 0) {

                // The project-aware boolean drives both the alcohol checkbox and mboundView11
                // through the app's own setVisibility adapter.
                com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.alcoholCorrectedCheckbox, viewModelProjectGetProjectOriginalGravityDataIdInt0ViewModelUnitSupportsZalraNex2);

                com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.mboundView11, viewModelProjectGetProjectOriginalGravityDataIdInt0ViewModelUnitSupportsZalraNex2);
        }

        // Listeners are attached only on a full refresh, that is, the first bind or a later
        // invalidateAll. The null arguments leave the inverse-binding callback as the only hook.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alcoholCorrectedCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, alcoholCorrectedCheckboxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentAddValueTempEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentAddValueTempEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentAddValueValueEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentAddValueValueEtandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.wortCorrectedCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, wortCorrectedCheckboxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what is shown, so a value that
            // came from the EditText's own watcher is not written back over the user's input.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setEnabled(this.fragmentAddProjectCreateBtn, viewModelInputValid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddValueTempEt, viewModelTemperature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddValueValueEt, viewModelValue);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddValueDateChosen, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0x218L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddValueTempUnitEt, viewModelTemperatureUnitGet);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAddValueUnitTv, viewModelValueUnitGet);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            // All four views share the single VISIBLE/GONE value computed from
            // unitSupportsZalraNex.
            this.mboundView7.setVisibility(viewModelUnitSupportsZalraNexInt8Int0);
            this.mboundView9.setVisibility(viewModelUnitSupportsZalraNexInt8Int0);
            this.wortCorrectedCheckbox.setVisibility(viewModelUnitSupportsZalraNexInt8Int0);
            this.wortCorrectedValue.setVisibility(viewModelUnitSupportsZalraNexInt8Int0);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wortCorrectedCheckbox, viewModelWortCorrected);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // This shows the formatted string built in the 0x310 block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wortCorrectedValue, viewModelWortCorrectedValueAndroidWidgetTextViewGetResourcesGetStringRString);
        }
    }

    // inverse binding
    private androidx.databinding.InverseBindingListener alcoholCorrectedCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox state into setAlcoholCorrected. If no view model is set, the change
        // is dropped.
        @Override
        public void onChange() {
            // Inverse of ViewModel.alcoholCorrected
            //         is ViewModel.setAlcoholCorrected((boolean) callbackArg_0)
            boolean callbackArg0 = alcoholCorrectedCheckbox.isChecked();
            // localize variables for thread safety
            // viewModel
            com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAlcoholCorrected(callbackArg0);
            }
        }
    };

    // inverse binding
    private androidx.databinding.InverseBindingListener fragmentAddValueTempEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Passes the temperature EditText's text, read through getTextString, to setTemperature,
        // and does nothing when no view model is set.
        @Override
        public void onChange() {
            // Inverse of ViewModel.temperature
            //         is ViewModel.setTemperature((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentAddValueTempEt);
            // localize variables for thread safety
            // viewModel
            com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setTemperature(((java.lang.String) (callbackArg0)));
            }
        }
    };

    // inverse binding
    private androidx.databinding.InverseBindingListener fragmentAddValueValueEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Passes the value EditText's text to setValue, and does nothing when no view model is
        // set.
        @Override
        public void onChange() {
            // Inverse of ViewModel.value
            //         is ViewModel.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentAddValueValueEt);
            // localize variables for thread safety
            // viewModel
            com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setValue(((java.lang.String) (callbackArg0)));
            }
        }
    };

    // inverse binding
    private androidx.databinding.InverseBindingListener wortCorrectedCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the wort checkbox state into setWortCorrected. If no view model is set, the
        // change is dropped.
        @Override
        public void onChange() {
            // Inverse of ViewModel.wortCorrected
            //         is ViewModel.setWortCorrected((boolean) callbackArg_0)
            boolean callbackArg0 = wortCorrectedCheckbox.isChecked();
            // localize variables for thread safety
            // viewModel
            com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setWortCorrected(callbackArg0);
            }
        }
    };

}
