/*
 * Binding for a FrameLayout root holding one RecyclerView, with no bound variables. Its only work,
 * run once per invalidation, is clearing the RecyclerView's item animator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBindingImpl extends RecyclerItemBinding {
    public long mDirtyFlags = -1;

    public RecyclerItemBindingImpl(View root) {
        // Two slots are used: 0 is the root FrameLayout and 1 is the RecyclerView.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private RecyclerItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // There is a single dirty bit, 0x1, and the constructor's invalidateAll replaces
                // the initial -1 with it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {

        // Every variable id is reported as taken, and the value is dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null item animator turns off RecyclerView's item change animations for this list.
            this.recyclerView.setItemAnimator(null);
        }
    }
}
