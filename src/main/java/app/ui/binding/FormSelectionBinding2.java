/*
 * Parent binding for a layout that includes layout_form_selection as a child RecyclerBinding. It
 * keeps no variables of its own: executeBindings clears its flags and runs the child's pending
 * bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the child
 * so parent and child rebind together. A change reported for local slot 0 with property 0 only
 * marks bit 0x1.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;

import androidx.databinding.ViewDataBinding;

public final class FormSelectionBinding2 extends ToolbarBindingBase {

    public static final IncludedLayouts includedLayouts = new IncludedLayouts(2);

    static
    {
        // Index 0, the root ConstraintLayout, includes layout_form_selection, whose binding lands
        // at index 1 of the mapped array.
        includedLayouts.setIncludes(0, new String[] {"layout_form_selection"}, new int[] {1}, new int[] {R.layout.layout_form_selection});
    }

    public long dirtyFlags = -1L;

    public FormSelectionBinding2(View root) {
        this(root, mapBindings(null, root, 2, includedLayouts, null));
    }

    // Receives the views mapped once from the root layout.
    private FormSelectionBinding2(View root, Object[] os) {
        // The child comes from slot 1, and setContainedBinding attaches it to this parent.
        super(null, root, (RecyclerBinding) os[1]);
        ViewDataBinding content = this.contentBinding;
        if (content != null) {
            setContainedBinding(content);
        }
        ConstraintLayout mboundView0 = (ConstraintLayout)os[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        if(this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; the child is invalidated too so its views refresh in
            // the same pass.
            this.dirtyFlags = 2;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
        case 0: {
            return this.onChangeContent((RecyclerBinding)variable, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeContent(RecyclerBinding content, int fieldId) {
        switch(fieldId) {
        case 0: {
            synchronized(this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}
