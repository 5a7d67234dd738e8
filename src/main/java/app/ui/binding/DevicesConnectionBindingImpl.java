/*
 * Passes the devices-connection layout's line view and one further view to the base binding, and
 * holds the ABV measurement view model. The layout binds no expressions, so nothing is ever
 * pending and a rebind writes nothing.
 */
package app.ui.binding;

import android.view.View;

import com.jalrezo.masterapp.custom_views.views.MeasurementLineView;

import app.flow.AbvMeasurementViewModel;

/** layout_measure_abv_devices_connection_v2 for MeasureAbvBinding's slot 12: the line view and the two instruments' rows. */
public final class DevicesConnectionBindingImpl extends DevicesConnectionBinding {
    public DevicesConnectionBindingImpl(View root) {
        // mapBindings collects the root's four tagged views, but only slot 1 (the line view) and
        // slot 2 reach the base.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private DevicesConnectionBindingImpl(View root, Object[] bindings) {
        super(null, root, (MeasurementLineView) bindings[1], (View) bindings[2]);
        setRootTag(root);
    }

    @Override
    public void setViewModel(AbvMeasurementViewModel viewModel) {
        // This only stores the model and requests no rebind, so setting a new model does not
        // change any view.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked. Any AbvMeasurementViewModel is accepted, and anything
        // else, null included, is refused.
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
