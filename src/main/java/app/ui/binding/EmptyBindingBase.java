/*
 * Passes the component, root view and local field count straight to the data binding base class.
 */
package app.ui.binding;

import android.view.View;

public abstract class EmptyBindingBase extends androidx.databinding.ViewDataBinding {
    public EmptyBindingBase(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
