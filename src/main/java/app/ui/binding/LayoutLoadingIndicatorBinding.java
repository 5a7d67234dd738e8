/*
 * Binds a layout whose one mapped view is a progress bar, with no variables. The constructor maps
 * the root's tagged views, keeps slot 0 as progressBar, clears its tag, tags the root and marks a
 * rebind pending. executeBindings only clears the dirty flag, so the pending pass sets nothing on
 * the bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_loading_indicator, written by hand in the generated form: fields for the views the layout
 * maps, no variables.
 */
public class LayoutLoadingIndicatorBinding extends ViewDataBinding {

    /**
     * Nonzero while a rebind is pending. It is guarded by this object's lock in
     * hasPendingBindings, invalidateAll and executeBindings.
     */
    public long dirtyFlags;

    public final ProgressBar progressBar;

    public LayoutLoadingIndicatorBinding(Object bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
    }

    public LayoutLoadingIndicatorBinding(View root) {
        // Slot 0 must hold a ProgressBar, or the cast throws.
        this(null, root, (ProgressBar) mapBindings(null, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        // The tag is cleared once mapping has found the view.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
