/*
 * Minimal binding with no variables: executeBindings only clears dirtyFlags, and invalidateAll
 * sets bit 0x1 so hasPendingBindings reports true until the next executeBindings runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

public final class SingleTextBindingImpl extends SingleTextBinding {

    /**
     * Starts at zero and the constructor never calls invalidateAll, so a fresh instance reports no
     * pending bindings.
     */
    public long dirtyFlags;

    public SingleTextBindingImpl(DataBindingComponent component, View root, AppCompatTextView textView) {
        super(component, root, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }
}
