/*
 * Base for an image binding that holds the image view plus label, icon and alpha values.
 * Subclasses supply the setters for those three values.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageBindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public String label;
    public Drawable icon;
    /**
     * Boxed, so it can hold null.
     */
    public Float alpha;

    public ImageBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageView imageView) {
        // Zero local fields means nothing is observed.
        super(dataBindingComponent, view, 0);
        this.imageView = imageView;
    }

    public abstract void setAlpha(Float alpha);

    public abstract void setIcon(Drawable drawable);

    public abstract void setLabel(String str);
}
