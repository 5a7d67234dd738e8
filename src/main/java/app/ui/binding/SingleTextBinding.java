package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import r2.DataBindingComponent;
import r2.ViewDataBinding;

/**
 * Holds one text view and binds nothing.
 */
public abstract class SingleTextBinding extends ViewDataBinding {

    public final AppCompatTextView textView;

    public SingleTextBinding(DataBindingComponent component, View root, AppCompatTextView textView) {
        // No observed local fields.
        super(component, root, 0);
        this.textView = textView;
    }
}
