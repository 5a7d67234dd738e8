/*
 * Binds a scrollable sheet that includes the form selection layout. It keeps the drag handle, the
 * included binding, a text view found by id and the scroll view root. It has no variables of its
 * own, so its work is forwarding: invalidation, the lifecycle owner, pending checks and binding
 * passes all go to the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.jalrezo.masterapp.R;

public final class FormSelectionBinding extends FormSelectionBindingBase {

    /**
     * Bits: 1 means the included binding changed, 2 means full refresh. The constructor's
     * invalidateAll() replaces the initial -1 with 2.
     */
    public long dirtyFlags = -1L;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // There are eight slots. The constraint layout in slot 1 includes layout_form_selection,
        // whose binding goes in slot 2.
        androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts = layouts;
        layouts.setIncludes(1, new String[]{"layout_form_selection"}, new int[]{2}, new int[]{R.layout.layout_form_selection});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Views found by id: drag handle 3, title 4, title divider 5, section divider 6, more
        // units 7.
        sparseIntArray.put(R.id.dragHandle, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.titleDivider, 5);
        viewIds.put(R.id.sectionDivider, 6);
        viewIds.put(R.id.moreUnits, 7);
    }

    public FormSelectionBinding(View view) {
        this(view, mapBindings(null, view, 8, includedLayouts, viewIds));
    }

    // Receives the views mapped once from the layout
    private FormSelectionBinding(View view, Object[] bindings) {
        // Slot 0 is the scroll view root, and slot 7 is the text view passed to the base class.
        super(null, view, (View) bindings[3], (com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding) bindings[2], (TextView) bindings[7], (NestedScrollView) bindings[0]);
        setContainedBinding(this.formSelection);
        ((ConstraintLayout) bindings[1]).setTag(null);
        scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.formSelection.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The included binding is invalidated as well, so a full refresh here reaches its views
        // too.
        this.formSelection.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 sets bit 1; every other combination returns false.
        if (localFieldId != 0) {
            return false;
        }
                if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.formSelection.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the bits is all the local work; the included binding's views are updated by
            // executeBindingsOn below.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.formSelection);
    }
}
