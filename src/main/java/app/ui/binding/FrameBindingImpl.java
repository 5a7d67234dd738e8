/*
 * Minimal binding with no variables: executeBindings only clears dirtyFlags, and invalidateAll
 * sets bit 0x1 so hasPendingBindings reports true until the next executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
public final class FrameBindingImpl extends FrameBinding {

    /**
     * Starts at zero and the constructor does not call invalidateAll, so a new instance reports no
     * pending bindings.
     */
    public long dirtyFlags;

    public FrameBindingImpl(DataBindingComponent component, View root, FrameLayout frame) {
        super(component, root, frame);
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
        // Accepts every variable id and stores nothing.
        return true;
    }
}
