/*
 * Abstract binding that pairs an ImageView with a Boolean flag set through the abstract setFlag;
 * it reserves zero observable slots in ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleImageBinding extends ViewDataBinding {

    public Boolean flag;

    public final ImageView imageView;

    public ToggleImageBinding(DataBindingComponent component, View root, ImageView imageView) {
        super(component, root, 0);
        this.imageView = imageView;
    }

    public abstract void setFlag(Boolean flag);
}
