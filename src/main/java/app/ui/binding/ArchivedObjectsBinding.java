/*
 * Binds the archived-objects screen to its view model. It observes the view model's
 * archived-objects LiveData and shows the included loading indicator while the result is loading,
 * and the empty text when a successful result holds an empty list. Changes arrive through
 * setVariable or onFieldChange, which set bits in dirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only what they cover. The included
 * loading-indicator binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel;

import java.util.List;

import app.result.ResultState;
import com.jalrezo.masterapp.BR;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;

public final class ArchivedObjectsBinding extends ArchivedObjectsBindingBase {

    /**
     * Pending-change bits: 1 included loading indicator, 2 view model, 4 archived-objects
     * LiveData, 8 full refresh. Bits 16 and 32 are added only to a local copy in executeBindings.
     * The constructor's invalidateAll() replaces the initial -1 with 8.
     */
    public long dirtyFlags = -1L;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final TextView emptyText;

    static {
        // There are six binding slots. The view in slot 1 includes layout_loading_indicator, whose
        // binding lands in slot 4.
        androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts = layouts;
        layouts.setIncludes(1, new String[]{"layout_loading_indicator"}, new int[]{4}, new int[]{R.layout.layout_loading_indicator});
        // These views are found by id rather than by binding tag: the action bar goes to slot 3
        // and the list to slot 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.actionBar, 3);
        viewIds.put(R.id.list, 5);
    }

    public ArchivedObjectsBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, includedLayouts, viewIds));
    }

    // Receives the views mapped once from the layout
    private ArchivedObjectsBinding(View view, Object[] bindings) {
        // Slot 3 is wrapped in a dual app bar holder only when that view was found; otherwise the
        // field gets null. Slot 0 is the root linear layout.
        super(null, view, bindings[3] != null ? AppBarDualBinding.bind((View) bindings[3]) : null, (RecyclerView) bindings[5], (LayoutLoadingIndicatorBinding) bindings[4], (LinearLayout) bindings[0]);
        // Registers the included binding as a child so that it follows this binding's rebinding.
        setContainedBinding(this.loadingIndicator);
        ((FrameLayout) bindings[1]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.emptyText = textView;
        textView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first full pass so the views reflect the initial state.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Pending work in the included layout also counts, even when this binding has no bits set.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.loadingIndicator.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of or-ing it drops any other bits. This is harmless because bit
            // 8 alone makes executeBindings refresh every view.
            this.dirtyFlags = 8L;
        }
        this.loadingIndicator.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to bits 1, 2 and 4. Only fieldId 0, a change of the whole
        // object, marks the binding dirty; any other property id or unknown local id returns
        // false.
        if (localFieldId == 0) {
            LayoutLoadingIndicatorBinding loadingIndicatorBinding = (LayoutLoadingIndicatorBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (localFieldId == 1) {
            ArchivedObjectsViewModel archivedObjectsViewModel = (ArchivedObjectsViewModel) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (localFieldId != 2) {
            return false;
        } else {
            androidx.lifecycle.LiveData archivedObjects = (androidx.lifecycle.LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.loadingIndicator.setLifecycleOwner(owner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only the view model variable is accepted; any other id returns false without touching
        // state.
        if (BR.viewModel != variableId) {
            return false;
        }
        ArchivedObjectsViewModel archivedObjectsViewModel = (ArchivedObjectsViewModel) variable;
        this.viewModel = archivedObjectsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means a change made during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ArchivedObjectsViewModel archivedObjectsViewModel = this.viewModel;
        // Mask 14 covers bits 2, 4 and 8. A change reported only by the included layout (bit 1)
        // therefore leaves the visibilities as they are.
        long stateChanged = flags & 14L;
        ResultState resultState = null;
        boolean success = false;
        boolean loading = false;
        if (stateChanged != 0L) {
            androidx.lifecycle.LiveData archivedObjects = archivedObjectsViewModel != null ? archivedObjectsViewModel.getArchivedObjects() : null;
            // Re-registers local field 2 on whatever LiveData the current view model returns, so
            // later values come back through onFieldChange as bit 4. A null view model registers
            // null.
            updateLiveDataRegistration(2, archivedObjects);
            // A null view model, LiveData or value leaves both success and loading false, which
            // hides both the indicator and the empty text.
            resultState = archivedObjects != null ? (ResultState) archivedObjects.getValue() : null;
            if (resultState != null) {
                success = resultState.isSuccess();
                loading = resultState.isLoading();
            }
            if (stateChanged != 0L) {
                // Bit 32 marks success and gates the list check below; bit 16 is set on the other
                // path.
                if (success) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }
        }
        boolean isEmpty = false;
        if ((flags & 32L) != 0L) {
            // A null list counts as not empty, so the hint stays hidden.
            List list = resultState != null ? (List) resultState.getData() : null;
            isEmpty = list != null && list.isEmpty();
        }
        // The empty hint only shows for a successful, empty result
        boolean showEmpty = false;
        if ((14L & flags) != 0L && success) {
            // Example: a successful state with an empty list gives showEmpty true. A loading state
            // gives loading true and showEmpty false.
            showEmpty = isEmpty;
        }
        if ((flags & 14L) != 0L) {
            BindingAdaptersKt.setVisibility(this.loadingIndicator.getRoot(), loading);
            BindingAdaptersKt.setVisibility(this.emptyText, showEmpty);
        }
        // Runs unconditionally so the included layout's own pending bits are applied in the same
        // pass.
        executeBindingsOn(this.loadingIndicator);
    }
}
