package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.brewing.project.SummaryData;

/**
 * The base of SummaryItemBinding (a log row: title and time of its SummaryData), written from it and from
 * app.listing.ItemBindingAdapter: the row's container and the bound data.
 */
public abstract class SummaryItemBindingBase extends ViewDataBinding {
    public final LinearLayout container;
    public SummaryData data;

    protected SummaryItemBindingBase(Object component, View root, LinearLayout container) {
        super(component, root, 0);
        this.container = container;
    }

    public abstract void setData(SummaryData data);
}
