package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TwoTextBinding (layout_measure_abv_measure_result_item): the description and the
 * highlighted text, in the order TwoTextBinding passes them, and the variables it binds. Nothing
 * is observed.
 */
public abstract class TwoTextBindingBase extends ViewDataBinding {
    public final TextView descriptionView;
    public final TextView highlightView;
    public String titleText;
    public String highlightedText;
    public String subtitleText;
    public Boolean titleHighlighted;
    public Boolean subtitleHighlighted;
    public String descriptionText;

    public TwoTextBindingBase(DataBindingComponent bindingComponent, View root, TextView descriptionView, TextView highlightView) {
        super(bindingComponent, root, 0);
        this.descriptionView = descriptionView;
        this.highlightView = highlightView;
    }
}
