package app.ui.binding;

import android.view.View;

/**
 * Binding of layout item_swipeable_info_card, written by hand in the generated form: the layout has no view that is
 * looked up or bound, so the binding only maps its root and keeps the card's item (as ItemBindingAdapter's
 * ValueBinding, which the adapter casts it to).
 */
public class ItemSwipeableInfoCardBinding extends ValueBinding {

    public long dirtyFlags;

    public ItemSwipeableInfoCardBinding(View root) {
        super(null, root, null, null);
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
    public void setViewModel(app.ui.measure.MeasureItem viewModel) {
        this.viewModel = viewModel;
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
