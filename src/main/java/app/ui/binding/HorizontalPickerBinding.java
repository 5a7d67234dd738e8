/*
 * Fills a LinearLayout with one view per list item through AppUtils.inflateItems, passing the
 * selection model and click callback along. setVariable stores one of three inputs and sets its
 * bit. executeBindings snapshots the bits, sets the layout's weight sum from the item count when
 * the items changed, and re-inflates on any change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrezo.masterapp.R;

import kotlin.jvm.functions.Function1;
import androidx.databinding.DataBindingComponent;
import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface;
import app.util2.AppUtils;

import java.util.List;

public final class HorizontalPickerBinding extends PickerBindingBase {
    /**
     * Starts at 0 with no initializer, so nothing is pending until a variable is set or
     * invalidateAll runs.
     */
    public long dirtyFlags;

    public HorizontalPickerBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout) {
        super(bindingComponent, view, linearLayout);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CustomSegmentControlInterface model = this.model;
        Function1 callback = this.callback;
        List items = this.items;

        // Flag bits: 1 model, 2 callback, 4 items, 8 full rebind
        int length = (flags & 0xfL) != 0 && ((flags & 0xcL) != 0) && items != null ? items.size() : 0;
        // Example: with three items set and flags = 4, the weight sum becomes 3; if only the model
        // changed (flags = 1), the weight sum is left alone. Null items give a length of 0.
        if ((flags & 0xcL) != 0) itemsLayout.setWeightSum(length);
        if ((flags & 0xfL) != 0) AppUtils.inflateItems(itemsLayout, items, model, R.layout.item_horizontal_picker_scrollview, callback);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks, so a full rebind redoes both the weight sum and the
            // inflation.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observables are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 21, 57 and 54 select model, callback and items; any other id returns false.
        if (21 == variableId) {
            model = (CustomSegmentControlInterface) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(21);
            requestRebind();
            return true;
        }
        if (57 == variableId) {
            callback = (Function1) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(57);
            requestRebind();
            return true;
        }
        if (54 == variableId) {
            items = (List) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(54);
            requestRebind();
            return true;
        }
        return false;
    }
}
