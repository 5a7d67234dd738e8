/*
 * Concrete binding for item_premium_pro_duration that renders a selectable duration row. The
 * setters for checked, title and showDiscount each set one bit of mDirtyFlags under the lock and
 * request a rebind. executeBindings takes and clears those bits and derives the checked-dependent
 * look only when checked or the null flag changed. It then writes each group of views only when
 * that group's mask matches. The constructor maps the four views, clears their tags and calls
 * invalidateAll, so the first pass fills all of them.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

public class ItemPremiumProDurationBindingImpl extends ItemPremiumProDurationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills the slots only from the tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPremiumProDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, image at 1, title at 2 and discount at 3. The super call
        // reorders them into the discount, image, title parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPremiumProDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.discount.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the null flag, so the first binding pass writes every view even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the null flag, and every mask in executeBindings (0x9, 0xa, 0xc) includes it,
            // so all three view groups are rewritten.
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
        // Ids 11, 79 and 63 route to setChecked, setTitle and setShowDiscount. A value of the
        // wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (79 == variableId) {
            setTitle((String) variable);
        }
        else if (63 == variableId) {
            setShowDiscount((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Each setter owns one bit: checked 0x1, title 0x2 and showDiscount 0x4. A pass
            // therefore only redoes the work tied to the values that changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setShowDiscount(@Nullable Boolean ShowDiscount) {
        this.mShowDiscount = ShowDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot, then clear under the lock, so a setter that fires during this pass marks
            // its bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean mChecked = this.mChecked;
        java.lang.String mTitle = this.mTitle;
        java.lang.Boolean mShowDiscount = this.mShowDiscount;
        boolean checked = false;
        float imageMarginStart = 0;
        boolean showDiscount = false;
        android.graphics.drawable.Drawable rootBackground = null;
        android.graphics.drawable.Drawable imageBackground = null;
        float imageWidth = 0;
        float imageHeight = 0;
        android.graphics.drawable.Drawable imageDrawable = null;

        // The checked state and everything derived from it are recomputed only when checked (0x1)
        // or the null flag (0x8) is dirty.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null mChecked leaves checked false, which gives the unchecked look.
                if (mChecked != null) {
                    checked = androidx.databinding.ViewDataBinding.safeUnbox(mChecked);
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // Example: checked false gives a very_small_padding start margin, the circle
                // background, default_vector_size for width and height, no root background and the
                // empty round checkbox. Checked true gives margin 0, no image background,
                // margin_vector_size, the checked-item root background and the check circle icon.
                imageMarginStart = checked ? 0f : image.getResources().getDimension(R.dimen.very_small_padding);
                imageBackground = checked ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.background_icon_circle);
                imageWidth = image.getResources().getDimension(checked ? R.dimen.margin_vector_size : R.dimen.default_vector_size);
                imageHeight = image.getResources().getDimension(checked ? R.dimen.margin_vector_size : R.dimen.default_vector_size);
                rootBackground = checked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.background_checked_item) : null;
                imageDrawable = checked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_baseline_check_circle) : androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.checkbox_round_empty);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns a null mShowDiscount into false.
                showDiscount = androidx.databinding.ViewDataBinding.safeUnbox(mShowDiscount);
        }
        // Width, height, drawable, margin and both backgrounds are written in the same pass, so
        // they always come from the same checked value.
        if ((dirtyFlags & 0x9L) != 0) {
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setLayoutWidth(this.image, imageWidth);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setLayoutHeight(this.image, imageHeight);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setLayoutMarginStart(this.image, imageMarginStart);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.image, imageBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, rootBackground);
        }
        // Example: after setTitle only 0x2 is set, and 0x2 & 0xa is nonzero, so the text is
        // written. The checked group, mask 0x9, is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs when showDiscount changed (0x4) or on a full invalidation (0x8).
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.discount, showDiscount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): title
        flag 2 (0x4L): showDiscount
        flag 3 (0x8L): null
        flags 4-13 (0x10L-0x2000L): branches of checked (even flags: false, odd flags: true)
    flag mapping end*/
}
