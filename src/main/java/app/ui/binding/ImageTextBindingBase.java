package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base of ImageTextBinding (written from it): its text view and the bound text (variable 107).
 */
public abstract class ImageTextBindingBase extends androidx.databinding.ViewDataBinding {
    public final TextView textView;
    public String text;

    public ImageTextBindingBase(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.textView = textView;
    }
}
