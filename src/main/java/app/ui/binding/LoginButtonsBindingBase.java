/*
 * Forwards the binding component, root view and observer slot count unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginButtonsBindingBase extends ViewDataBinding {
    public LoginButtonsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
