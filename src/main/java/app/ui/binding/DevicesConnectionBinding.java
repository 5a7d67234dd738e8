/*
 * Abstract binding for the device-connection layout. The constructor keeps the supplied line view
 * and finds the two instrument rows by id. It wraps each row in a DeviceItem that locates the
 * row's picture view. Subclasses implement setViewModel to attach the view model.
 */
package app.ui.binding;

import android.view.View;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.views.MeasurementLineView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.flow.AbvMeasurementViewModel;

public abstract class DevicesConnectionBinding extends ViewDataBinding {
    public final MeasurementLineView mLineView;
    public AbvMeasurementViewModel mViewModel;
    // The two instruments' rows whose pictures the ABV screen animates (written from its callers).
    public final DeviceItem mDensitymeterBinding;
    public final DeviceItem mRefractometerBinding;

    public abstract void setViewModel(AbvMeasurementViewModel viewModel);

    public DevicesConnectionBinding(DataBindingComponent bindingComponent, View root, MeasurementLineView lineView, View view) {
        // Reserves four local observable slots for the subclass's registrations.
        super(bindingComponent, root, 4);
        this.mLineView = lineView;
        this.mDensitymeterBinding = new DeviceItem(root.findViewById(R.id.easyDens));
        this.mRefractometerBinding = new DeviceItem(root.findViewById(R.id.smartRef));
    }

    /** One instrument's row (layout_measure_abv_devices_connection_item): its picture. */
    public static final class DeviceItem {
        public final View mDeviceImage;

        DeviceItem(View row) {
            // If the row is missing from the root, the picture stays null instead of throwing.
            this.mDeviceImage = row == null ? null : row.findViewById(R.id.deviceImage);
        }
    }
}
