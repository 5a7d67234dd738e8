/*
 * Abstract binding for a text input row: a KeyboardEditText with title, hint and error TextViews,
 * plus a TextInputHandler variable held in mItemHandler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.custom_views.text_views.KeyboardEditText;

import input.TextInputHandler;

public abstract class EditTextBinding extends ViewDataBinding {
    public final TextView inputHint;
    public final KeyboardEditText inputText;
    public final TextView inputTitle;
    public final TextView inputError;
    public TextInputHandler mItemHandler;

    public EditTextBinding(DataBindingComponent dataBindingComponent, View view, KeyboardEditText keyboardEditText, TextView textView, TextView textView2, TextView textView3) {
        // Declares two observed local fields to the superclass. The constructor arguments run edit
        // text, title, hint, error, so callers must keep that order.
        super(dataBindingComponent, view, 2);
        this.inputText = keyboardEditText;
        this.inputTitle = textView;
        this.inputHint = textView2;
        this.inputError = textView3;
    }
}
