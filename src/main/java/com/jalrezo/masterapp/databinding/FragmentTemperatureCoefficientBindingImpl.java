/*
 * Keeps a temperature coefficient screen in step with one view model in both directions. The view
 * model's string field is shown in an edit text, and what the user types is written back to that
 * field through an inverse listener. Setting the view model registers it as local field 1, and the
 * coefficient field itself is re-registered as local field 0 on each executeBindings pass.
 * executeBindings copies and clears the dirty flags, then sets the edit text from the field. Only
 * on a full invalidation does it also install the text watcher and fill the HTML description.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.R;

/**
 * This screen has no included layouts, so all change tracking stays inside this binding.
 */
public class FragmentTemperatureCoefficientBindingImpl extends FragmentTemperatureCoefficientBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four id-mapped views take slots 3–6. Slots 0–2 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.customParameterLayout, 3);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.customParameterText, 4);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.saveButton, 5);
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.resetButton, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener customParameterValueTextChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the edit text changes. It reads the current text and stores it in the view
        // model's coefficient field, and does nothing if the view model or the field is null.
        // Storing the value fires the field's change notification, so bit 0x1 is set and a rebind
        // follows. That rebind writes the same text back to the view, and
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which
        // stops the round trip from repeating.
        @Override
        public void onChange() {
            // Inverse of viewModel.getTemperatureCoefficient()
            //         is viewModel.getTemperatureCoefficient().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customParameterValue);
            // localize variables for thread safety
            // viewModel.getTemperatureCoefficient()
            androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureCoefficient = null;
            // viewModel.getTemperatureCoefficient() != null
            boolean viewModelTemperatureCoefficientJavaLangObjectNull = false;
            // viewModel
            com.jalrezo.masterapp.settings.calculations.easydens.viewmodels.TemperatureCoefficientViewModel viewModel = mViewModel;



            // One boolean is reused for both null checks: first on the view model, then on its
            // field.
            viewModelTemperatureCoefficientJavaLangObjectNull = (viewModel) != (null);
            if (viewModelTemperatureCoefficientJavaLangObjectNull) {



                viewModelTemperatureCoefficient = viewModel.getTemperatureCoefficient();

                viewModelTemperatureCoefficientJavaLangObjectNull = (viewModelTemperatureCoefficient) != (null);
                if (viewModelTemperatureCoefficientJavaLangObjectNull) {




                    viewModelTemperatureCoefficient.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentTemperatureCoefficientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0–6, cover the tagged views and the four id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTemperatureCoefficientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields: 0 for the coefficient field and 1 for the
        // view model.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.jalrezo.masterapp.custom_views.text_views.KeyboardEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were only needed for mapBindings to find these views, so they are cleared.
        this.customParameterValue.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, yet both executeBindings masks contain it. 0x7 & 0x4 and 0x4
                // & 0x4 are both non-zero, so every block runs.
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
        // Only id 88 is accepted. Any other id returns false and leaves the binding unchanged.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.calculations.easydens.viewmodels.TemperatureCoefficientViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.calculations.easydens.viewmodels.TemperatureCoefficientViewModel ViewModel) {
        // Slot 1 pairs with bit 0x2 and with case 1 in onFieldChange.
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
                return onChangeViewModelTemperatureCoefficient((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.calculations.easydens.viewmodels.TemperatureCoefficientViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureCoefficient(androidx.databinding.ObservableField<java.lang.String> ViewModelTemperatureCoefficient, int fieldId) {
        // Only a whole-object change (BR._all) on the field sets bit 0x1. Any other property id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.calculations.easydens.viewmodels.TemperatureCoefficientViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are read and reset under the lock, so a change that arrives mid-pass sets a
        // new bit and is handled in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTemperatureCoefficient = null;
        java.lang.String viewModelTemperatureCoefficientGet = null;
        com.jalrezo.masterapp.settings.calculations.easydens.viewmodels.TemperatureCoefficientViewModel viewModel = mViewModel;

        // 0x7 covers all three bits. A new view model (bit 1), a new coefficient value (bit 0) or
        // a full invalidation (bit 2) each re-read the field.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTemperatureCoefficient()
                    viewModelTemperatureCoefficient = viewModel.getTemperatureCoefficient();
                }
                updateRegistration(0, viewModelTemperatureCoefficient);


                if (viewModelTemperatureCoefficient != null) {
                    // read viewModel.getTemperatureCoefficient().get()
                    viewModelTemperatureCoefficientGet = viewModelTemperatureCoefficient.get();
                }
        }
        // The text is set on every such pass, including with null when there is no view model or
        // field.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customParameterValue, viewModelTemperatureCoefficientGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached through the after-text-changed slot. It is installed only
            // on a full invalidation, so ordinary value changes do not add the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customParameterValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, customParameterValueTextChanged);
            // The description comes from a string resource and is shown as HTML through the app's
            // setHtmlText adapter.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setHtmlText(this.descriptionText, descriptionText.getResources().getString(R.string.temperature_coefficient_description));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.temperatureCoefficient
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
