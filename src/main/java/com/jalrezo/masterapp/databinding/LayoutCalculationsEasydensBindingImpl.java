/*
 * Fills the two EasyDens rows from a CalculationsViewModel. Their first lines are fixed labels,
 * their second lines come from two observable strings, and the alcohol row's visibility comes from
 * an observable boolean. Four observed slots feed the dirty bits: the three view-model fields use
 * bits 0x1, 0x2 and 0x4, and the view model itself uses 0x8. A full invalidation sets 0x10.
 * executeBindings re-registers the current observables on every pass and touches only the views
 * whose mask meets a pending bit.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

/**
 * Shows the chosen EasyDens alcohol formula and the current temperature coefficient; the alcohol
 * row follows viewModel.showAlcoholCalculation.
 */
public class LayoutCalculationsEasydensBindingImpl extends LayoutCalculationsEasydensBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two row ids to binding indexes 1 and 2, which the private constructor reads.
        // Index 0 holds the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alcoholCalulationButton, 1);
        sViewsWithIds.put(R.id.temperatureCoefficientButton, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCalculationsEasydensBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutCalculationsEasydensBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 4 matches slots 0–3 used by updateRegistration. A smaller count would leave
        // those slots without a place to register.
        super(bindingComponent, root, 4
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomStandardElement) bindings[1]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomStandardElement) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. Every mask in executeBindings contains
                // 0x10, so this one bit refreshes all views and both labels.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 88 is the variable id for viewModel, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id is reported as unhandled.
        if (88 == variableId) {
            setViewModel((com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel viewModel) {
        // Observing the view model in slot 3 means a change it reports as a whole returns through
        // onFieldChange with localFieldId 3. That sets bit 0x8, which re-reads all three fields.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n owns dirty bit 1 << n: 0 chosenAlcoholCalculationText, 1 currentTemperatureCoefficient,
        // 2 showAlcoholCalculation, 3 the view model.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 3) {
            // Only fieldId 0 marks the slot dirty. A notification for any other field id returns
            // false and schedules no rebind.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelChosenAlcoholCalculationText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentTemperatureCoefficient = null;
        androidx.databinding.ObservableBoolean viewModelShowAlcoholCalculation = null;
        if (viewModel != null) {
            viewModelChosenAlcoholCalculationText = viewModel.getChosenAlcoholCalculationText();
            viewModelCurrentTemperatureCoefficient = viewModel.getCurrentTemperatureCoefficient();
            viewModelShowAlcoholCalculation = viewModel.getShowAlcoholCalculation();
        }
        // The registrations are renewed on every pass so that the slots follow the current view
        // model's observables. When the view model is null, these calls get null and the old
        // observations are dropped.
        updateRegistration(0, viewModelChosenAlcoholCalculationText);
        updateRegistration(1, viewModelCurrentTemperatureCoefficient);
        updateRegistration(2, viewModelShowAlcoholCalculation);
        // The labels come from string resources and do not depend on the view model, so they are
        // written only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.alcoholCalulationButton.setFirstText(getRoot().getResources().getString(R.string.alcohol));
            this.temperatureCoefficientButton.setFirstText(getRoot().getResources().getString(R.string.temperature_coefficient));
        }
        // 0x19 is 0x10 | 0x08 | 0x01. For example, a change to the chosen alcohol text sets 0x1:
        // 0x1 & 0x19 is nonzero, so this row updates, while 0x1 & 0x1a = 0 leaves the coefficient
        // row untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            this.alcoholCalulationButton.setSecondText(viewModelChosenAlcoholCalculationText != null ? viewModelChosenAlcoholCalculationText.get() : null);
        }
        // 0x1a is 0x10 | 0x08 | 0x02, so a coefficient change alone sets bit 0x2 and reaches only
        // this row.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.temperatureCoefficientButton.setSecondText(viewModelCurrentTemperatureCoefficient != null ? viewModelCurrentTemperatureCoefficient.get() : null);
        }
        // 0x1c is 0x10 | 0x08 | 0x04. A missing view model or boolean yields false, so the alcohol
        // row is hidden until the view model says otherwise.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.alcoholCalulationButton, viewModelShowAlcoholCalculation != null && viewModelShowAlcoholCalculation.get());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
