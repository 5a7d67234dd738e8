package app.ui.binding;

import android.view.View;

import java.util.Objects;

import app.flow.AbvMeasurementViewModel;

/**
 * layout_measure_abv_measure_result_v2 for MeasureAbvBinding's slot 13: the result views, found by id; the result
 * value shows the view model's ABV text (sampleValueState) and follows it.
 */
public final class MeasureResultBindingImpl extends MeasureResultBinding {
    private AbvMeasurementViewModel viewModel;
    private boolean dirty = true;

    public MeasureResultBindingImpl(View root) {
        super(null, root, 1);
        setRootTag(root);
    }

    @Override
    public void setViewModel(AbvMeasurementViewModel viewModel) {
        this.viewModel = viewModel;
        dirty = true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        updateRegistration(0, model == null ? null : model.getSampleValueState());
        if (model != null) resultValue.setText(Objects.toString(model.getSampleValueState().getValue(), ""));
    }
}
