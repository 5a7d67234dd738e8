package app.ui.binding;

import android.view.View;

import com.jalrezo.masterapp.custom_views.views.MeasurementLineView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.flow.AbvMeasurementViewModel;

/**
 * Holder for the devices-connection include. MeasureAbvBinding passes it the view model through
 * setViewModel whenever bit 11 or bit 13 is dirty.
 */
public abstract class DevicesConnectionBinding extends ViewDataBinding {
    public final MeasurementLineView mLineView;
    public AbvMeasurementViewModel mViewModel;

    public abstract void setViewModel(AbvMeasurementViewModel viewModel);

    public DevicesConnectionBinding(DataBindingComponent bindingComponent, View root, MeasurementLineView lineView, View view) {
        // Reserves four observable slots.
        super(bindingComponent, root, 4);
        this.mLineView = lineView;
    }
}
