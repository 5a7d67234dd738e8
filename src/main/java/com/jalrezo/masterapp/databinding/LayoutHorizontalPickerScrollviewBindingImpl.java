/*
 * Binds a horizontally scrolling picker from three inputs: a list of CustomSegmentControlInterface
 * items, a default item and a change callback. Each setter stores its value, sets one bit in
 * mDirtyFlags and schedules a rebind. executeBindings later reads and clears those bits under the
 * same lock. It then sets the inner LinearLayout's weight sum to the item count and passes all
 * three values to BindingAdaptersKt.listItems with the row layout
 * item_horizontal_picker_scrollview. Bit 0x8 comes from invalidateAll and makes a full refresh run
 * every step.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;
import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LayoutHorizontalPickerScrollviewBindingImpl extends LayoutHorizontalPickerScrollviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and no views known only by id,
        // so mapBindings fills only the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final HorizontalScrollView mboundView0;

    public LayoutHorizontalPickerScrollviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 2 slots: index 0 holds the root HorizontalScrollView,
        // and index 1 holds the LinearLayout passed up as rootContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutHorizontalPickerScrollviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (HorizontalScrollView) bindings[0];
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all values, even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it replaces any pending bits, but 0x8 lies
                // inside both masks tested in executeBindings, so every step still runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the typed setter; an unknown id returns false so the caller
        // can tell the variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        if (19 == variableId) {
            setDefaultItem((CustomSegmentControlInterface) variable);
        }
        else if (40 == variableId) {
            setOnChanged((Function1<CustomSegmentControlInterface, Unit>) variable);
        }
        else if (33 == variableId) {
            setItems((List<CustomSegmentControlInterface>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultItem(@Nullable CustomSegmentControlInterface DefaultItem) {
        this.mDefaultItem = DefaultItem;
        synchronized(this) {
            // Each setter ORs in its own bit, so changes made before the next rebind accumulate;
            // notifyPropertyChanged uses the same id that setVariable dispatches on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setOnChanged(@Nullable Function1<CustomSegmentControlInterface, Unit> OnChanged) {
        this.mOnChanged = OnChanged;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable List<CustomSegmentControlInterface> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter running during this
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomSegmentControlInterface defaultItem = mDefaultItem;
        Function1<CustomSegmentControlInterface, Unit> onChanged = mOnChanged;
        int ItemsSize = 0;
        List<CustomSegmentControlInterface> Items = mItems;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // A null list leaves ItemsSize at 0, so the weight sum becomes 0.
                if (Items != null) {
                    // read items.size()
                    ItemsSize = Items.size();
                }
            }
        }

        // Only an items change or a full invalidate resets the weight sum (mask 0xc = 0x4 | 0x8).
        // For example, setItems with three entries leaves 0x4 and gives a weight sum of 3, while
        // setDefaultItem alone leaves 0x1 and skips this step.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootContainer.setWeightSum(ItemsSize);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Any of the four bits reruns listItems with the current value of all three fields, so
            // changing only the callback still passes the existing list and default item.
            BindingAdaptersKt.listItems(this.rootContainer, Items, defaultItem, R.layout.item_horizontal_picker_scrollview, onChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultItem
        flag 1 (0x2L): onChanged
        flag 2 (0x4L): items
        flag 3 (0x8L): null
    flag mapping end*/
}
