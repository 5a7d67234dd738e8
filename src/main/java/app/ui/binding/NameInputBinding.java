/*
 * Abstract binding for a name input: it exposes the EditText and an ImageView, holds the hint text
 * and a ChangeNameViewModel, and reserves one observable slot, which the subclass uses for the
 * model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel;

public abstract class NameInputBinding extends ViewDataBinding {

    public final EditText editText;

    public String text;

    public ChangeNameViewModel model;

    public final ImageView icon;

    public NameInputBinding(DataBindingComponent component, View root, EditText editText, ImageView icon) {
        super(component, root, 1);
        this.editText = editText;
        this.icon = icon;
    }

    public abstract void setText(String text);
}
