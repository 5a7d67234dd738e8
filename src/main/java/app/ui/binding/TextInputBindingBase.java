/*
 * Base holder keeping the edit text and the current values of the five text input variables, which
 * the subclass fills and reads during its binding passes.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputBindingBase extends androidx.databinding.ViewDataBinding {
    public Boolean enabled;
    public final TextInputEditText editText;
    public String hint;
    /**
     * Boxed, like enabled, so it can be null.
     */
    public Integer inputType;
    public String label;
    public String text;

    public TextInputBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextInputEditText textInputEditText) {
        // Zero local fields, so no observable is registered.
        super(dataBindingComponent, view, 0);
        this.editText = textInputEditText;
    }
}
