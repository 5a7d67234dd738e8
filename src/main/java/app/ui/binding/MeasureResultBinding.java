package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.flow.AbvMeasurementViewModel;

/**
 * Binding of the ABV screen's result include (layout_measure_abv_measure_result) as the newer
 * generation's MeasureAbvBinding holds it (written from that caller): it takes the screen's view
 * model.
 */
public abstract class MeasureResultBinding extends ViewDataBinding {
    public MeasureResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AbvMeasurementViewModel viewModel);
}
