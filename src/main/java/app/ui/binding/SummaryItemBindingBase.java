package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.brewing.project.SummaryData;

/**
 * The generated base of the summary row binding (layout item_view_logs), written from its callers: SummaryItemBinding
 * (the row's container, the data it binds) and app/listing/ItemBindingAdapter (sets the data).
 */
public abstract class SummaryItemBindingBase extends ViewDataBinding {
    public final LinearLayout container;
    public SummaryData data;

    public SummaryItemBindingBase(DataBindingComponent bindingComponent, View root, LinearLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public abstract void setData(SummaryData data);
}
