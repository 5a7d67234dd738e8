/*
 * Abstract binding that holds one EditText and a text string; it passes zero observable slots to
 * ViewDataBinding, so subclasses register no observable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding2 extends ViewDataBinding {

    public final EditText editText;

    public String text;

    public EditTextBinding2(DataBindingComponent component, View root, EditText editText) {
        super(component, root, 0);
        this.editText = editText;
    }

}
