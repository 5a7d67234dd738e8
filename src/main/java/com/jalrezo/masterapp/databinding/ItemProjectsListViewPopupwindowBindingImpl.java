/*
 * Concrete binding for the popup list item, which shows a text, an optional image and a check icon
 * on the selected entry. Each setter sets its own bit in mDirtyFlags under the lock, fires a
 * property change and requests a rebind. executeBindings snapshots and clears the bits, then
 * updates only the views tied to them. The constructor maps the four views, clears their tags and
 * calls invalidateAll, so the first pass fills every view.
 */
package com.jalrezo.masterapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProjectsListViewPopupwindowBindingImpl extends ItemProjectsListViewPopupwindowBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemProjectsListViewPopupwindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: the root layout at 0, the check icon at 1, the text view at 2 and the image view
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProjectsListViewPopupwindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.checkImageView.setTag(null);
        this.imageView.setTag(null);
        // The text view has no public field, so it is held here for executeBindings.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the null flag. Every mask in executeBindings includes it, so all four views
            // are rewritten.
            mDirtyFlags = 0x10L;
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
        // Ids 26, 27, 58 and 76 map to setImage, setImageHidden, setSelected and setText; any
        // other id returns false.
        if (26 == variableId) {
            setImage((android.graphics.drawable.Drawable) variable);
        }
        else if (27 == variableId) {
            setImageHidden((Boolean) variable);
        }
        else if (58 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (76 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable android.graphics.drawable.Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bits: image 0x1, imageHidden 0x2, selected 0x4 and text 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setImageHidden(@Nullable Boolean ImageHidden) {
        this.mImageHidden = ImageHidden;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind on a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during the pass sets a bit the next
            // pass will see.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mImage = this.mImage;
        java.lang.Boolean mImageHidden = this.mImageHidden;
        java.lang.Boolean mSelected = this.mSelected;
        java.lang.String mText = this.mText;
        boolean imageVisible = false;
        int checkVisibility = 0;
        boolean selected = false;

        // Mask 0x12: imageHidden changed or the null flag is set.
        if ((dirtyFlags & 0x12L) != 0) {
                // a null imageHidden counts as false, so the image is shown
                imageVisible = !androidx.databinding.ViewDataBinding.safeUnbox(mImageHidden);
                imageVisible = androidx.databinding.ViewDataBinding.safeUnbox(imageVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // A null selected stays false, so the check icon is made invisible.
                if (mSelected != null) {
                    selected = androidx.databinding.ViewDataBinding.safeUnbox(mSelected);
                }
            if ((dirtyFlags & 0x14L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

                // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row does
                // not shift when the selection changes.
                checkVisibility = selected ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        // Example: setSelected(true) sets 0x4, and 0x4 & 0x14 is nonzero, so the icon becomes
        // VISIBLE while the text and image are left as they are.
        if ((dirtyFlags & 0x14L) != 0) {
            this.checkImageView.setVisibility(checkVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.imageView, imageVisible);
        }
        // Mask 0x11: a new drawable or a full invalidation. A null mImage is passed through as is.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, mImage);
        }
        // Mask 0x18: the text changed or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): imageHidden
        flag 2 (0x4L): selected
        flag 3 (0x8L): text
        flag 4 (0x10L): null
        flag 5 (0x20L): selected is false
        flag 6 (0x40L): selected is true
    flag mapping end*/
}
