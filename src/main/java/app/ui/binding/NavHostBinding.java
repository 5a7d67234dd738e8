/*
 * Binds a layout with an app bar, a fragment container for dialog navigation and a linear layout,
 * with no variables and no observed fields. Its flag records only that a pass was requested, and
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.jalrezo.masterapp.R;

public final class NavHostBinding extends NavHostBindingBase {

    /**
     * Holds 0 or 1: set by invalidateAll and cleared by executeBindings.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        // Id-to-slot table: the action bar goes to slot 1 and the dialog nav host container to
        // slot 2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.actionBar, 1);
        viewIds.put(R.id.dialogNavHostContainer, 2);
    }

    public NavHostBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, AppBarBinding appBarBinding, FragmentContainerView fragmentContainerView, LinearLayout linearLayout) {
        super(dataBindingComponent, view, appBarBinding, fragmentContainerView, linearLayout);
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
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
