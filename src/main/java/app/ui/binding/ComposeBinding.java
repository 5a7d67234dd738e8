/*
 * Binds a layout that holds an app bar, a Compose view and a container, and has no variables or
 * observed fields. Its dirty flag only records that a full pass was requested. executeBindings
 * clears that flag and changes no view, so the views arrive fully built through the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.jalrezo.masterapp.R;

public final class ComposeBinding extends ComposeBindingBase {

    /**
     * Holds 0 or 1: invalidateAll sets 1 and executeBindings resets it to 0, which is all
     * hasPendingBindings checks.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        // Id-to-slot table: the action bar goes to slot 1 and the Compose view to slot 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.actionBar, 1);
        viewIds.put(R.id.composeView, 2);
    }

    public ComposeBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, AppBarBinding appBarBinding, ComposeView composeView, LinearLayout linearLayout) {
        super(dataBindingComponent, view, appBarBinding, composeView, linearLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
