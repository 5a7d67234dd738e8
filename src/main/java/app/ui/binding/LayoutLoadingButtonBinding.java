/*
 * Binds a loading-button layout that maps three views (the root, a text view and a progress bar)
 * and has no variables. The public constructor maps the tagged views into a three-slot array and
 * passes it on to a private constructor. That constructor takes slots 1 and 2 for the fields,
 * clears all three tags, tags the root and marks a rebind pending. executeBindings only clears
 * that mark.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_loading_button, written by hand in the generated form: fields for the
 * views the layout maps, no variables.
 */
public class LayoutLoadingButtonBinding extends ViewDataBinding {

    public long dirtyFlags;

    public final TextView textView;

    public final ProgressBar progressBar;

    public LayoutLoadingButtonBinding(Object bindingComponent, View root, TextView textView, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.progressBar = progressBar;
    }

    public LayoutLoadingButtonBinding(View root) {
        // Java requires this(...) to come first, so the array goes to a second constructor, which
        // can use it both in its own this(...) call and afterwards.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private LayoutLoadingButtonBinding(View root, Object[] bindings) {
        this(null, root, (TextView) bindings[1], (ProgressBar) bindings[2]);
        this.dirtyFlags = -1L;
        this.textView.setTag(null);
        this.progressBar.setTag(null);
        ((View) bindings[0]).setTag(null);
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
            // 1 is the only flag bit, because there is no variable to track separately.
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
