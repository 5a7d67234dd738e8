package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.jalrezo.masterapp.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.flow.AbvMeasurementViewModel;

/**
 * Binding of the ABV screen's result include (layout_measure_abv_measure_result) as the newer
 * generation's MeasureAbvBinding holds it (written from that caller): it takes the screen's view
 * model.
 */
public abstract class MeasureResultBinding extends ViewDataBinding {
    // The views the ABV screen animates (written from its callers), looked up by id.
    public final TextView resultValue;
    public final TextView unitText;
    public final TextView labelText;
    public final TextView mResultLabel;
    public final View resultIcon;
    public final TextView mBeerButton;
    public final View mResultValueContainer;

    public MeasureResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.resultValue = root.findViewById(R.id.resultValue);
        this.unitText = root.findViewById(R.id.unitText);
        this.labelText = root.findViewById(R.id.labelText);
        this.mResultLabel = root.findViewById(R.id.resultLabel);
        this.resultIcon = root.findViewById(R.id.resultIcon);
        this.mBeerButton = root.findViewById(R.id.beerTypeButton);
        this.mResultValueContainer = root.findViewById(R.id.measureValueContainer);
    }

    public abstract void setViewModel(AbvMeasurementViewModel viewModel);
}
