package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_horizontal_picker_scrollview, written by hand in the generated form: fields for the views the layout
 * maps, no variables.
 */
public class ItemHorizontalPickerScrollviewBinding extends ViewDataBinding {

    public long dirtyFlags;

    public final TextView textView;

    public ItemHorizontalPickerScrollviewBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public ItemHorizontalPickerScrollviewBinding(View root) {
        this(null, root, (TextView) mapBindings(null, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.textView.setTag(null);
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
