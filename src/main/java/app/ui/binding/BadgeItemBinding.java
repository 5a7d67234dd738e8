/*
 * Abstract binding for a badge item view. It holds the included SingleTextBinding, two TextViews,
 * two ImageViews and eight bound values, which BadgeItemBindingImpl turns into text, color and
 * visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeItemBinding extends ViewDataBinding {
    public final SingleTextBinding includedLayout;
    public final TextView leftIcon;
    /**
     * The m-prefixed fields keep the last value given to a setter. mItemSelected and mLabelActive
     * have no abstract setter and are set only through setVariable in the implementation.
     */
    public Boolean mHidden;
    public int mItemColor;
    public Boolean mItemExpanded;
    public String mItemLabel;
    public Boolean mItemSelected;
    public String mItemText;
    public Boolean mItemVisible;
    public Boolean mLabelActive;
    public final TextView rightIcon;
    public final ImageView leftLabel;
    public final ImageView rightLabel;

    public abstract void setHidden(Boolean bool);

    public abstract void setItemExpanded(Boolean bool);

    public abstract void setItemText(String str);

    public abstract void setItemColor(int i);

    public abstract void setItemVisible(Boolean bool);

    public abstract void setItemLabel(String str);

    public BadgeItemBinding(DataBindingComponent dataBindingComponent, View view, SingleTextBinding badgeLayoutBinding, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2) {
        // The 1 tells the superclass there is one observed local field, the included binding,
        // which the implementation handles as field 0.
        super(dataBindingComponent, view, 1);
        this.includedLayout = badgeLayoutBinding;
        this.leftIcon = textView;
        this.rightIcon = textView2;
        this.leftLabel = imageView;
        this.rightLabel = imageView2;
    }
}
