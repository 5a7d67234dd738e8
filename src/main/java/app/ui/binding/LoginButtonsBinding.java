/*
 * Binds the login buttons layout, which has no variables or expressions. Construction maps the
 * root and three views, clears the root tag and marks one dirty bit, and executeBindings only
 * clears that bit again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.R;

public final class LoginButtonsBinding extends LoginButtonsBindingBase {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.loginText, 1);
        viewIdMap.put(R.id.loginWithGoogle, 2);
        viewIdMap.put(R.id.loginWithEmail, 3);
    }

    public long dirtyFlags = -1L;

    public LoginButtonsBinding(View root) {
        // 4 slots hold the root at index 0 and the three mapped views at 1 to 3.
        this(root, mapBindings(null, root, 4, null, viewIdMap));
    }

    private LoginButtonsBinding(View root, Object[] bindings) {
        // Zero observer slots, since nothing here is observed.
        super(null, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        TextView loginText = (TextView) bindings[1];
        Button loginEmail = (Button) bindings[3];
        Button loginGoogle = (Button) bindings[2];
        setRootTag(root);
        // Bit 1 keeps hasPendingBindings true until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing anything.
        return true;
    }
}
