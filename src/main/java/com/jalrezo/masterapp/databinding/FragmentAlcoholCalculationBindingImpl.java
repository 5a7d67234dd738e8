/*
 * Connects an alcohol calculation view model to its fragment layout. It shows or hides the
 * custom-parameter container, puts the current formula in the header, sets the reset button's
 * click listener and keeps the custom parameter edit text in sync with an observable string in
 * both directions. All state lives in mDirtyFlags. Setters and observable callbacks OR bits into
 * it, and executeBindings takes and clears it under the lock, then re-reads only the view-model
 * fields whose bits are set. The included form-selection binding is registered as a child and is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class FragmentAlcoholCalculationBindingImpl extends FragmentAlcoholCalculationBinding {

    /**
     * Layout index 1 hosts one included layout_form_selection, and its binding is stored in slot 7
     * of the 12-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions are mapped to slots 8 to 11, so mapBindings
     * can put them in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to 12 to match the bindings array passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"layout_form_selection"}, new int[]{7}, new int[]{R.layout.layout_form_selection});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_alcohol_calculation_description_linear_layout, 8);
        sViewsWithIds.put(R.id.learnMoreButton, 9);
        sViewsWithIds.put(R.id.fragment_alcohol_custom_parameter_layout, 10);
        sViewsWithIds.put(R.id.fragment_alcohol_custom_parameter_text, 11);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The root frame (slot 0) and the linear layout that hosts the include (slot 1); both are
     * bound only so their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fragmentAlcoholCustomParameterValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher attached in executeBindings each time the value field's text
        // changes. It copies the text into viewModel.wineStandardCustomParameter, and the edit is
        // dropped if the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.wineStandardCustomParameter.get()
            //         is viewModel.wineStandardCustomParameter.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentAlcoholCustomParameterValue);
            // localize variables for thread safety
            // viewModel
            com.jalrezo.masterapp.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel viewModel = mViewModel;
            // viewModel.wineStandardCustomParameter != null
            boolean viewModelWineStandardCustomParameterJavaLangObjectNull = false;
            // viewModel.wineStandardCustomParameter
            androidx.databinding.ObservableField<java.lang.String> viewModelWineStandardCustomParameter = null;


            // The same boolean is reused for both null checks: first the view model, then its
            // observable field.
            viewModelWineStandardCustomParameterJavaLangObjectNull = (viewModel) != (null);
            if (viewModelWineStandardCustomParameterJavaLangObjectNull) {


                viewModelWineStandardCustomParameter = viewModel.getWineStandardCustomParameter();

                viewModelWineStandardCustomParameterJavaLangObjectNull = (viewModelWineStandardCustomParameter) != (null);
                if (viewModelWineStandardCustomParameterJavaLangObjectNull) {




                    viewModelWineStandardCustomParameter.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // status bit's
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 12-element array, using sIncludes and
     * sViewsWithIds to place each view or child binding in its slot.
     */
    public FragmentAlcoholCalculationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 reserves observable slots 0 to 4, which match the cases in onFieldChange. The bindings
     * indexes passed to the parent must stay in the parent constructor's parameter order.
     */
    private FragmentAlcoholCalculationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , ((com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) bindings[7])
                , ((android.widget.LinearLayout) bindings[8])
                , ((android.widget.TextView) bindings[6])
                , ((android.widget.TextView) bindings[3])
                , ((android.widget.LinearLayout) bindings[10])
                , ((android.widget.LinearLayout) bindings[2])
                , ((android.widget.TextView) bindings[5])
                , ((android.widget.TextView) bindings[11])
                , ((com.jalrezo.masterapp.custom_views.text_views.KeyboardEditText) bindings[4])
                , ((android.widget.TextView) bindings[9])
        );
        // Registers formSelection as a child of this binding.
        setContainedBinding(this.formSelection);
        // Clears the tags that were used to find these views while mapping.
        this.fragmentAlcoholCustomParameterDescription.setTag(null);
        this.fragmentAlcoholCustomParameterHeader.setTag(null);
        this.fragmentAlcoholCustomParameterLayoutContainer.setTag(null);
        this.fragmentAlcoholCustomParameterResetButton.setTag(null);
        this.fragmentAlcoholCustomParameterValue.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * 0x20 is the full-invalidate bit. It sits inside every mask tested in executeBindings (for
     * example 0x20 & 0x34 = 0x20), so one pass re-reads every field and also runs the one-time
     * description and text-watcher setup.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        formSelection.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags or the child binding's flags are
     * non-zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (formSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 88 is the only one this layout accepts. Any other id returns false so the caller
     * knows the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 4 watches the view model object itself. Bit 0x10 is inside masks 0x31, 0x30, 0x34 and
     * 0x38, so swapping the view model refreshes visibility, the listener, the formula and the
     * custom value. notifyPropertyChanged(88) informs anyone observing this binding.
     */
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        formSelection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true asks for a rebind, and
     * an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentUnitSupportsCustomParameter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFormSelection((com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentFormula((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWineStandardCustomParameter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.jalrezo.masterapp.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the ones below set their bit only when fieldId is 0, the id sent for a
     * whole-value change. Any other property id is ignored and no rebind follows.
     */
    private boolean onChangeViewModelCurrentUnitSupportsCustomParameter(androidx.databinding.ObservableBoolean ViewModelCurrentUnitSupportsCustomParameter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormSelection(com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding FormSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentFormula(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentFormula, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWineStandardCustomParameter(androidx.databinding.ObservableField<java.lang.String> ViewModelWineStandardCustomParameter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.masterapp.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCurrentUnitSupportsCustomParameterViewVISIBLEViewGONE = 0;
        com.jalrezo.masterapp.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel viewModel = mViewModel;
        java.lang.String viewModelCurrentFormulaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWineStandardCustomParameter = null;
        boolean viewModelCurrentUnitSupportsCustomParameterGet = false;
        boolean viewModelCurrentUnitSupportsCustomParameterJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean viewModelCurrentUnitSupportsCustomParameter = null;
        android.view.View.OnClickListener viewModelOnResetClicked = null;
        java.lang.String viewModelWineStandardCustomParameterGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentFormula = null;


        // 0x3d = 0x20|0x10|0x8|0x4|0x1, which covers every bit that comes from the view model. The
        // formSelection bit 0x2 is left out.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read viewModel != null
                viewModelCurrentUnitSupportsCustomParameterJavaLangObjectNull = (viewModel) != (null);
            // 0x31 = full invalidate, view model, or the supports-custom-parameter observable. A
            // null view model or null observable leaves the boolean false, so the container
            // becomes GONE.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelCurrentUnitSupportsCustomParameterJavaLangObjectNull) {
                            // read viewModel.getCurrentUnitSupportsCustomParameter()
                            viewModelCurrentUnitSupportsCustomParameter = viewModel.getCurrentUnitSupportsCustomParameter();
                    }
                    // Points slot 0 at the current observable so its changes reach case 0. Passing
                    // null drops any earlier registration in that slot.
                    updateRegistration(0, viewModelCurrentUnitSupportsCustomParameter);


                    if (viewModelCurrentUnitSupportsCustomParameter != null) {
                        // read viewModel.getCurrentUnitSupportsCustomParameter().get()
                        viewModelCurrentUnitSupportsCustomParameterGet = viewModelCurrentUnitSupportsCustomParameter.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelCurrentUnitSupportsCustomParameterGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.getCurrentUnitSupportsCustomParameter().get() ? View.VISIBLE : View.GONE
                    viewModelCurrentUnitSupportsCustomParameterViewVISIBLEViewGONE = ((viewModelCurrentUnitSupportsCustomParameterGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // 0x30 = full invalidate or new view model. A null view model leaves the listener
                // null, which removes the reset button's click handler.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModelCurrentUnitSupportsCustomParameterJavaLangObjectNull) {
                                // read viewModel.getOnResetClicked()
                                viewModelOnResetClicked = viewModel.getOnResetClicked();
                        }
                }
                // 0x34 adds the formula bit. A missing view model or formula field sets the header
                // text to null.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModelCurrentUnitSupportsCustomParameterJavaLangObjectNull) {
                                // read viewModel.getCurrentFormula()
                                viewModelCurrentFormula = viewModel.getCurrentFormula();
                        }
                        updateRegistration(2, viewModelCurrentFormula);


                        if (viewModelCurrentFormula != null) {
                            // read viewModel.getCurrentFormula().get()
                            viewModelCurrentFormulaGet = viewModelCurrentFormula.get();
                        }
                }
                // 0x38 adds the custom-parameter bit. Slot 3 is also the slot that onChange above
                // writes through, so user edits set 0x8 and come back here.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModelCurrentUnitSupportsCustomParameterJavaLangObjectNull) {
                                // read viewModel.getWineStandardCustomParameter()
                                viewModelWineStandardCustomParameter = viewModel.getWineStandardCustomParameter();
                        }
                        updateRegistration(3, viewModelWineStandardCustomParameter);


                        if (viewModelWineStandardCustomParameter != null) {
                            // read viewModel.getWineStandardCustomParameter().get()
                            viewModelWineStandardCustomParameterGet = viewModelWineStandardCustomParameter.get();
                        }
                }
        }
        // This runs only after invalidateAll. The description is formatted once from a string
        // resource with two fixed float arguments, and the watcher is attached once.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAlcoholCustomParameterDescription, this.fragmentAlcoholCustomParameterDescription.getResources().getString(R.string.custom_parameter_description, 125.0f, 136.0f));
            // Only the inverse listener is passed, so each text change in the value field runs
            // onChange above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentAlcoholCustomParameterValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentAlcoholCustomParameterValueandroidTextAttrChanged);
        }
        // The visibility value was computed under the same 0x31 mask, so it is always current when
        // applied.
        if ((dirtyFlags & 0x31L) != 0) {

            this.fragmentAlcoholCustomParameterLayoutContainer.setVisibility(viewModelCurrentUnitSupportsCustomParameterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAlcoholCustomParameterHeader, viewModelCurrentFormulaGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.fragmentAlcoholCustomParameterResetButton.setOnClickListener(viewModelOnResetClicked);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentAlcoholCustomParameterValue, viewModelWineStandardCustomParameterGet);
        }
        // The child binding's pending work runs after this binding's own views are updated.
        executeBindingsOn(formSelection);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.currentUnitSupportsCustomParameter
        flag 1 (0x2L): formSelection
        flag 2 (0x4L): viewModel.currentFormula
        flag 3 (0x8L): viewModel.wineStandardCustomParameter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.currentUnitSupportsCustomParameter.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L):  viewModel.currentUnitSupportsCustomParameter.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
