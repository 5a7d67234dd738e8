/*
 * Abstract binding that wraps one RecyclerBinding as item and reserves one observable slot in
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    public final RecyclerBinding item;

    public ItemBinding(DataBindingComponent component, View root, RecyclerBinding item) {
        super(component, root, 1);
        this.item = item;
    }
}
