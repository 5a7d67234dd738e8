package app.ui.binding;

import android.view.View;

/**
 * No views or variables. u() accepts any id, and c() only clears the flags.
 */
public final class EmptyBinding extends EmptyBindingBase {

    public long dirtyFlags;

    public EmptyBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    @Override // r2.r_2
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // r2.r_2
    public final void i() {
        synchronized (this) {
            // Bit 1 is the only bit. The field starts at 0, so nothing is pending until i() runs.
            this.dirtyFlags = 1L;
        }
        n();
    }

    @Override // r2.r_2
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override // r2.r_2
    public final boolean u(int variableId, Object variable) {
        return true;
    }

    @Override // r2.r_2
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
