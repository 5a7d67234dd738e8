/*
 * Keeps the unit configurator sheet in sync with MeasurementUnitViewModel in both directions.
 * setViewModel registers the view model as observable field 0. Its notifications for field ids 0,
 * 12, 13 and 14 set dirty bits 0x1, 0x2, 0x4 and 0x8, and invalidateAll sets 0x10. executeBindings
 * refreshes only the view groups whose mask the snapshot bits hit: the parameter texts and
 * visibilities, the input text, or the save button's enabled state. Typing in the input field runs
 * the inverse listener, which writes the text back through setConfigurableParameterInput.
 */
package com.jalrezo.masterapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrezo.masterapp.R;

public class LayoutUnitConfiguratorBindingImpl extends LayoutUnitConfiguratorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // dragHandle and resetButton are reached only by id. They fill slots 7 and 8 and get no
        // updates from executeBindings.
        sViewsWithIds.put(R.id.dragHandle, 7);
        sViewsWithIds.put(R.id.resetButton, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener customParameterInputValueandroidTextAttrChanged = new InverseBindingListener() {
            // Runs on each text change once executeBindings has installed the watcher. It reads
            // the EditText's current text as a String and stores it when a view model is set; with
            // no view model, the edit is dropped.
            @Override
            public void onChange() {
                // Inverse of viewModel.configurableParameterInput
                //         is viewModel.setConfigurableParameterInput((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(customParameterInputValue);
                // localize variables for thread safety
                // viewModel
                com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // If the view model then reports the input as changed, the 0x15 pass writes
                    // the same string back into the field. TextViewBindingAdapter.setText leaves
                    // the view untouched when the text is unchanged, so this echo does not reset
                    // the cursor.
                    viewModel.setConfigurableParameterInput(((java.lang.String) (callbackArg_0)));
                }
            }
        };

    public LayoutUnitConfiguratorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the six bound views at 1 to 6, and the two id-only views at 7
        // and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutUnitConfiguratorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mDirtyFlags = -1;
        this.configurableUnitTitle.setTag(null);
        this.customParameterDescription.setTag(null);
        this.customParameterInputValue.setTag(null);
        this.customParameterTitle.setTag(null);
        this.learnMoreButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x10, the only bit that installs the text watcher, so the first pass
        // installs it along with all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel ViewModel) {
        // Registering under local field 0 sends this object's change notifications to
        // onFieldChange. Bit 0x1 is in every view-model mask in executeBindings, so a new view
        // model refreshes all the views.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel ViewModel, int fieldId) {
        // Example: a notification for field 14 sets 0x8, which only the 0x19 mask contains. The
        // next pass therefore re-reads configurableParameterIsValid and updates the save button
        // alone. Unknown ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock; a change that arrives mid-pass leaves its bits for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelConfigurableParameterIsValid = false;
        java.lang.String viewModelConfigurableParameterInput = null;
        java.lang.String viewModelConfigurableParameterTitle = null;
        java.lang.String viewModelParameterName = null;
        boolean learnMoreButtonVisible = false;
        com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel viewModel = mViewModel;
        java.lang.String viewModelLearnMoreUrlString = null;
        boolean customParameterDescriptionVisible = false;
        app.settings.ConfigurableParameter viewModelConfigurableParameter = null;
        java.lang.String viewModelDescription = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Each getter is read only when its own group is dirty. Values skipped here keep
                // their defaults but are never written out, because each write mask below matches
                // its read mask.
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // read viewModel.configurableParameterIsValid
                    viewModelConfigurableParameterIsValid = viewModel.getConfigurableParameterIsValid();
                }
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // read viewModel.configurableParameterInput
                    viewModelConfigurableParameterInput = viewModel.getConfigurableParameterInput();
                }


                // Title, name, link and description all come from one configurableParameter read.
                // A null view model or parameter leaves all four null.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.configurableParameter
                            viewModelConfigurableParameter = viewModel.getConfigurableParameter();
                        }


                        if (viewModelConfigurableParameter != null) {
                            // read viewModel.configurableParameter.title
                            viewModelConfigurableParameterTitle = viewModelConfigurableParameter.getTitle();
                            // read viewModel.configurableParameter.parameterName
                            viewModelParameterName = viewModelConfigurableParameter.getParameterName();
                            // read viewModel.configurableParameter.learnMoreUrlString
                            viewModelLearnMoreUrlString = viewModelConfigurableParameter.getLearnMoreUrlString();
                            // read viewModel.configurableParameter.description
                            viewModelDescription = viewModelConfigurableParameter.getDescription();
                        }


                        // read !TextUtils.isEmpty(viewModel.configurableParameter.learnMoreUrlString)
                        learnMoreButtonVisible = !TextUtils.isEmpty(viewModelLearnMoreUrlString);
                        // read !TextUtils.isEmpty(viewModel.configurableParameter.description)
                        customParameterDescriptionVisible = !TextUtils.isEmpty(viewModelDescription);
                }
        }

        // TextUtils.isEmpty is true for null and empty strings. A parameter without a description
        // therefore passes false to setVisibility for the description view, and an empty
        // learnMoreUrlString does the same for the learn-more button.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configurableUnitTitle, viewModelConfigurableParameterTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customParameterDescription, viewModelDescription);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.customParameterDescription, customParameterDescriptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customParameterTitle, viewModelParameterName);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.learnMoreButton, learnMoreButtonVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The text is written only when the input group (0x4), a new view model or a full
            // refresh is dirty, so other field changes never overwrite what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customParameterInputValue, viewModelConfigurableParameterInput);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full refresh (0x10), not after every view-model change. The
            // three null callbacks leave only the attribute-change listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customParameterInputValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customParameterInputValueandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Enabled exactly when configurableParameterIsValid is true. With no view model, the
            // default false keeps the save button disabled.
            this.saveButton.setEnabled(viewModelConfigurableParameterIsValid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
