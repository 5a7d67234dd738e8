/*
 * Abstract binding for a measurement item row that keeps its label, icon and value views and holds
 * three bindable values, two nullable flags and a title string. The constructor only stores the
 * views and reserves no local observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MeasureItemBinding extends ViewDataBinding {
    public final ImageView mIconView;
    public final TextView mLabelView;
    public Boolean mShowIcon;
    public Boolean mShowValue;
    public String mTitleText;
    public final TextView mValueView;

    public MeasureItemBinding(DataBindingComponent bindingComponent, View root, TextView labelView, ImageView iconView, TextView valueView) {
        super(bindingComponent, root, 0);
        this.mLabelView = labelView;
        this.mIconView = iconView;
        this.mValueView = valueView;
    }
}
