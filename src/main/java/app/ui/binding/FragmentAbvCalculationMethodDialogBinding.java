package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.jalrezo.masterapp.R;

/**
 * Binding of layout fragment_abv_calculation_method_dialog, written by hand in the generated form (the first mapper
 * names it; ABVCalculationMethodDialogFragment reads it as a ScrollableContentBinding): the root, its scroll view
 * and, in that, the method list (layout_form_selection, the RecyclerBinding it shows as header).
 */
public class FragmentAbvCalculationMethodDialogBinding extends ScrollableContentBinding {
    public long dirtyFlags;

    public FragmentAbvCalculationMethodDialogBinding(View root) {
        this(root, new RecyclerListBinding(root.findViewById(R.id.header)));
    }

    // The list is bound first, so mapBindings passes over it (the older mapper would answer its layout otherwise).
    private FragmentAbvCalculationMethodDialogBinding(View root, RecyclerListBinding list) {
        this(root, list, mapBindings(null, root, 2, null, null));
    }

    private FragmentAbvCalculationMethodDialogBinding(View root, RecyclerListBinding list, Object[] bindings) {
        super(null, root, (View) bindings[0], list, (NestedScrollView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setContainedBinding(header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(header);
    }
}
