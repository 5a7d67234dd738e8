/*
 * Binding with no views, variables or observed fields. Its one flag only tracks whether a rebind
 * was requested, and executeBindings just clears it.
 */
package app.ui.binding;

import android.view.View;

public final class EmptyBinding extends EmptyBindingBase {

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings; hasPendingBindings reports which
     * of the two it holds.
     */
    public long dirtyFlags;

    public EmptyBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    @Override // r2.r_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // r2.r_2
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // r2.r_2
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this reports no change.
        return false;
    }

    @Override // r2.r_2
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // r2.r_2
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
