package app.ui.binding;

import android.view.View;

import app.flow.AbvMeasurementViewModel;

/** layout_measure_abv_measure_result_v2 for MeasureAbvBinding's slot 13: the result views, found by id. */
public final class MeasureResultBindingImpl extends MeasureResultBinding {
    public MeasureResultBindingImpl(View root) {
        super(null, root, 0);
        setRootTag(root);
    }

    @Override
    public void setViewModel(AbvMeasurementViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (!(variable instanceof AbvMeasurementViewModel)) return false;
        setViewModel((AbvMeasurementViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}
