/*
 * Keeps a single TextView from the bound layout and passes zero observer slots, so nothing is
 * registered for change notifications.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {
    public final TextView titleView;

    public TitleBindingBase(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        titleView = textView;
    }
}
