package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_abv_calculation_method_dialog, written by hand in the generated form: the layout has no view that is
 * looked up or bound, so the binding only maps its root.
 */
public class FragmentAbvCalculationMethodDialogBinding extends ViewDataBinding {

    public long dirtyFlags;

    public FragmentAbvCalculationMethodDialogBinding(View root) {
        super(null, root, 0);
        Object[] bindings = mapBindings(null, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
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
    }
}
