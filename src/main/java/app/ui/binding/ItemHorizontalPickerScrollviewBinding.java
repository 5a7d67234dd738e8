/*
 * Binds one picker entry's text view to two variables, the entry and whether it is selected, and
 * tracks changes as bit flags: 1 for the item, 2 for selected, 4 for a full invalidate.
 * setVariable stores a value, sets its bit and requests a rebind. executeBindings takes and clears
 * the flags under the lock, then updates only what a set bit covers: the text from the entry's
 * title and the selected state from the boolean.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface;

/**
 * Binding of layout item_horizontal_picker_scrollview, written by hand in the generated form: fields for the views the layout
 * maps, and the old generation's variables item (BR.item, the entry's title) and selected (BR.selected) that
 * BindingAdaptersKt.listItems sets.
 */
public class ItemHorizontalPickerScrollviewBinding extends ViewDataBinding {

    public long dirtyFlags;

    public final TextView textView;

    private CustomSegmentControlInterface mItem;

    /**
     * Stays false until selected is set.
     */
    private boolean mSelected;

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
            // Bit 4 lies in both masks in executeBindings (5 = 1|4, 6 = 2|4), so a full invalidate
            // refreshes both the text and the selection.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false without requesting a rebind.
        if (com.jalrezo.masterapp.BR.item == variableId) {
            this.mItem = (CustomSegmentControlInterface) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (com.jalrezo.masterapp.BR.selected == variableId) {
            // safeUnbox turns a null Boolean into false.
            this.mSelected = ViewDataBinding.safeUnbox((Boolean) variable);
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a variable set during the pass
            // leaves a new bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: if only selected changed, the flags are 2, and 2 & 5 = 0, so the text is left
        // alone.
        if ((flags & 5L) != 0) {
            // A null item clears the text.
            this.textView.setText(mItem != null ? mItem.title(getRoot().getContext()) : null);
        }
        if ((flags & 6L) != 0) {
            this.textView.setSelected(mSelected);
        }
    }
}
