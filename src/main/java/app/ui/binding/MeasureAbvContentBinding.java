/*
 * Abstract base holding the views and nested bindings of the ABV measure screen, which
 * MeasureAbvBinding fills from its mapped slots and then drives from the view model. The
 * constructor only stores each reference. It reserves twelve local observable slots, matching the
 * field ids 0 to 11 that the subclass dispatches in onFieldChange.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.custom_views.views.MeasurementLineView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.flow.AbvMeasurementViewModel;

public abstract class MeasureAbvContentBinding extends ViewDataBinding {
    public final LinearLayout mContentLayout;
    public final TextView mFooterView;
    public final MeasurementLineView mFirstLineView;
    /**
     * Reported to the subclass's onFieldChange as local field 9; hidden once alt-gravity is
     * visible.
     */
    public final DevicesConnectionBinding mDevicesConnectionBinding;
    public final TextView mActionButton;
    /**
     * Local field 6 in the subclass; shown only for a valid measurement.
     */
    public final MeasureResultBinding mMeasureResultBinding;
    public final TextView mMessageView;
    public final TextView mSubtitleView;
    /**
     * Local field 4 in the subclass; shown only while the measurement is invalid and alt-gravity
     * is hidden.
     */
    public final MeasurementLayoutBinding mStartBinding;
    public final MeasurementLineView mSecondLineView;
    public final TextView mTitleView;
    /**
     * Not final: the subclass replaces it in setVariable and re-registers its listener.
     */
    public AbvMeasurementViewModel mViewModel;
    public final TextView mWarningView;

    public MeasureAbvContentBinding(DataBindingComponent bindingComponent, View root, MeasurementLayoutBinding startBinding, LinearLayout contentLayout, TextView titleView, MeasureResultBinding measureResultBinding, MeasurementLineView firstLineView, MeasurementLineView secondLineView, TextView subtitleView, TextView actionButton, TextView warningView, TextView messageView, DevicesConnectionBinding devicesConnectionBinding, TextView footerView) {
        super(bindingComponent, root, 12);
        this.mStartBinding = startBinding;
        this.mContentLayout = contentLayout;
        this.mTitleView = titleView;
        this.mMeasureResultBinding = measureResultBinding;
        this.mFirstLineView = firstLineView;
        this.mSecondLineView = secondLineView;
        this.mSubtitleView = subtitleView;
        this.mActionButton = actionButton;
        this.mWarningView = warningView;
        this.mMessageView = messageView;
        this.mDevicesConnectionBinding = devicesConnectionBinding;
        this.mFooterView = footerView;
    }
}
