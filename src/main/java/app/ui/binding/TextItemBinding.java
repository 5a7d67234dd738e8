/*
 * Abstract binding for a text item with title, subtitle, detail and action TextViews and a
 * ClickHandler variable held in mItemHandler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import handlers.ClickHandler;

public abstract class TextItemBinding extends ViewDataBinding {
    public ClickHandler mItemHandler;
    public final TextView textActionView;
    public final TextView textDetailView;
    public final TextView textSubtitleView;
    public final TextView textTitleView;

    public TextItemBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // Declares six observed local fields to the superclass. The views map to title, subtitle,
        // detail and action in argument order.
        super(dataBindingComponent, view, 6);
        this.textTitleView = textView;
        this.textSubtitleView = textView2;
        this.textDetailView = textView3;
        this.textActionView = textView4;
    }
}
