/*
 * Abstract binding that exposes one AppCompatTextView; it passes zero observable slots to
 * ViewDataBinding, so it registers no observable.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final AppCompatTextView textView;

    public SingleTextBinding(DataBindingComponent component, View root, AppCompatTextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }
}
