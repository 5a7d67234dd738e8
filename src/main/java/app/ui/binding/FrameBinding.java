/*
 * Abstract binding that exposes one FrameLayout; it passes zero observable slots to
 * ViewDataBinding, so it has no field to watch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public FrameBinding(DataBindingComponent component, View root, FrameLayout frame) {
        super(component, root, 0);
        this.frame = frame;
    }
}
