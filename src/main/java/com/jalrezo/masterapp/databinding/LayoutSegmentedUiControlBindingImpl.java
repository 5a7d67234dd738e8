/*
 * Binds a LinearLayout of segments to a list of items, a default item and a change callback; an
 * item-selected drawable can also be set. The setters store a value, set a bit in mDirtyFlags and
 * request a rebind, and setVariable routes values to the setters by numeric id. executeBindings
 * later takes a snapshot of those bits and clears them. It then sets the container's weight sum to
 * the item count and hands the items, default item, item layout and callback to listItems. The
 * constructor ends with invalidateAll so that the first pass applies everything.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class LayoutSegmentedUiControlBindingImpl extends LayoutSegmentedUiControlBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSegmentedUiControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array with one slot; slot 0 holds the root
        // LinearLayout that the private constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutSegmentedUiControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with the full-refresh bit 0x10, which both masks
        // in executeBindings contain, so the first pass sets the weight sum and builds the
        // segments.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 19, 40 and 33 match the ids those setters pass to notifyPropertyChanged. An
        // unknown id changes nothing and returns false, and a value of the wrong type fails its
        // cast.
        if (32 == variableId) {
            setItemSelectedBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (19 == variableId) {
            setDefaultItem((com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface) variable);
        }
        else if (40 == variableId) {
            setOnChanged((kotlin.jvm.functions.Function1<com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface, kotlin.Unit>) variable);
        }
        else if (33 == variableId) {
            setItems((java.util.List<com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemSelectedBackground(@Nullable android.graphics.drawable.Drawable ItemSelectedBackground) {
        this.mItemSelectedBackground = ItemSelectedBackground;
    }
    public void setDefaultItem(@Nullable com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface DefaultItem) {
        this.mDefaultItem = DefaultItem;
        // Bit 0x2 marks the default item. The lock keeps this update from interleaving with
        // executeBindings reading and clearing the flags.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setOnChanged(@Nullable kotlin.jvm.functions.Function1<com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface, kotlin.Unit> OnChanged) {
        this.mOnChanged = OnChanged;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setItems(@Nullable java.util.List<com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface> Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock. A setter that runs while the views are being updated
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemsSize = 0;
        com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface defaultItem = mDefaultItem;
        kotlin.jvm.functions.Function1<com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface, kotlin.Unit> onChanged = mOnChanged;
        java.util.List<com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface> items = mItems;

        if (((dirtyFlags & 0x1eL) != 0)) {

                // Only an items change (0x8) or a full refresh (0x10) needs the size; null items
                // leave it at 0.
                if (((dirtyFlags & 0x18L) != 0) && items != null) {
                    // read items.size()
                    itemsSize = items.size();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Example: setItems with three items leaves flags at 0x8, so the weight sum becomes 3.
            // A setDefaultItem call alone (0x2) leaves the weight sum as it was.
            this.mboundView0.setWeightSum(itemsSize);
        }
        if (((dirtyFlags & 0x1eL) != 0)) {

            // Runs on any of bits 0x2, 0x4, 0x8 or 0x10 and always passes the current items,
            // default item and callback together, so changing one of them rebuilds with all three.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.listItems(this.mboundView0, items, defaultItem, R.layout.item_custom_segment_control, onChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
