/*
 * Base binding that holds a nested content binding and reserves one local field for observation in
 * the data binding base.
 */
package app.ui.binding;

import android.view.View;

public abstract class ToolbarBindingBase extends androidx.databinding.ViewDataBinding {
    public final RecyclerBinding contentBinding;

    public ToolbarBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, RecyclerBinding recyclerListBindingBase) {
        super(dataBindingComponent, view, 1);
        this.contentBinding = recyclerListBindingBase;
    }
}
