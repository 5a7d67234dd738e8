/*
 * Fills the ABV screen's result views from two observable states of its view model, the sample
 * value and the calculation method. Setting the model, through setViewModel or setVariable, only
 * marks the binding dirty. executeBindings re-registers both states as local fields 0 and 1, so a
 * change to either reaches onFieldChange, which marks the binding dirty again. Each pass rewrites
 * the value text and the method button from the current values.
 */
package app.ui.binding;

import android.view.View;

import java.util.Objects;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

import app.flow.AbvMeasurementViewModel;

/**
 * layout_measure_abv_measure_result_v2 for MeasureAbvBinding's slot 13: the result views, found by id; the result
 * value shows the view model's ABV text (sampleValueState) and the method button "for" the view model's ABV method
 * (methodState, as MeasureAbvBinding words it), each following its value.
 */
public final class MeasureResultBindingImpl extends MeasureResultBinding {
    private AbvMeasurementViewModel viewModel;
    /**
     * Starts true so the first pass runs even before a model is set.
     */
    private boolean dirty = true;

    public MeasureResultBindingImpl(View root) {
        // Two local fields, one for each registered state.
        super(null, root, 2);
        setRootTag(root);
    }

    @Override
    public void setViewModel(AbvMeasurementViewModel viewModel) {
        this.viewModel = viewModel;
        // This does not request a rebind; the new model takes effect on the next pass.
        dirty = true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        // Returning true for any field makes the base class schedule a rebind.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null or foreign variable fails instanceof, so false is returned and the model is kept.
        if (!(variable instanceof AbvMeasurementViewModel)) return false;
        setViewModel((AbvMeasurementViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        AbvMeasurementViewModel model = viewModel;
        // With no model, slot 0 is unregistered.
        updateRegistration(0, model == null ? null : model.getSampleValueState());
        // A null value shows as an empty string. With no model, the text is left as it was.
        if (model != null) resultValue.setText(Objects.toString(model.getSampleValueState().getValue(), ""));
        updateRegistration(1, model == null ? null : model.getMethodState());
        ABVCalculationMethod method = model == null ? null : (ABVCalculationMethod) model.getMethodState().getValue();
        // With no model or no method, null is passed as the format argument.
        mBeerButton.setText(mBeerButton.getResources().getString(R.string.for_beer_style_format, method != null ? method.localizedTitle(getRoot().getContext()) : null));
    }
}
