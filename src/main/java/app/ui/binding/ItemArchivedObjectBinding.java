package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import archive.SelectableItem;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;

/**
 * Binding of layout item_archived_object (the class the app's mapper names for it), written by hand in the generated
 * form as the Impl of ArchivedObjectItemBinding: the object's name, and a check box shown in selection mode and
 * ticked while the object is selected. The status view of the row is not in the layout (null).
 */
public class ItemArchivedObjectBinding extends ArchivedObjectItemBinding {

    public long dirtyFlags;

    public ItemArchivedObjectBinding(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemArchivedObjectBinding(View root, Object[] bindings) {
        super(null, root, (CheckBox) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], null);
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.mCheckedState = checked;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setItem(SelectableItem item) {
        this.mItemModel = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        requestRebind();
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        SelectableItem item = this.mItemModel;
        BindingAdaptersKt.setVisibility(this.checkBox, safeUnbox(this.mCheckedState));
        CompoundButtonBindingAdapter.setChecked(this.checkBox, item != null && item.getSelected());
        TextViewBindingAdapter.setText(this.titleText, item != null ? item.getName() : null);
    }
}
