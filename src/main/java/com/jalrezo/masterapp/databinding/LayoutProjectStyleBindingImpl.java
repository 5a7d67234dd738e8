/*
 * Binds one ImageView, the layout root, to three variables: a background drawable, a padding value
 * and a style icon name that is turned into a drawable. Each setter stores its value, ORs one
 * dirty bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and reapplies only the view properties whose bits are set. invalidateAll
 * sets a fourth bit that every property mask includes, so it forces all three to be reapplied.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class LayoutProjectStyleBindingImpl extends LayoutProjectStyleBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views that are looked
     * up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutProjectStyleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array. Slot 0 is the root view, which the private
        // constructor casts to ImageView and hands to the parent as image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutProjectStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered, which is why onFieldChange never has work to
        // do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // Clears the tag mapBindings read to find this view, so the view keeps no binding marker.
        this.image.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies all three variables even while they are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Bit 0x8 alone is enough
                // because each mask in executeBindings (0x9, 0xc, 0xa) contains it.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6, 28 and 70 select the three setters. A value of the wrong type throws
        // ClassCastException, and any other id returns false so the caller knows this layout lacks
        // that variable.
        if (6 == variableId) {
            setBackgroundDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (28 == variableId) {
            setImagePadding((java.lang.Float) variable);
        }
        else if (70 == variableId) {
            setStyleIconName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundDrawable(@Nullable android.graphics.drawable.Drawable BackgroundDrawable) {
        // Stores the value first, then marks bit 0x1 and notifies property 6. The view itself
        // changes only in the next executeBindings.
        this.mBackgroundDrawable = BackgroundDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setImagePadding(@Nullable java.lang.Float ImagePadding) {
        // Same pattern with bit 0x2 and property 28. Null is allowed and later binds as zero
        // padding.
        this.mImagePadding = ImagePadding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setStyleIconName(@Nullable java.lang.String StyleIconName) {
        // Same pattern with bit 0x4 and property 70. The drawable is resolved from this name at
        // bind time, not here.
        this.mStyleIconName = StyleIconName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind on a field change.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags inside the lock means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are taken, so each pass uses values at least as new as
        // the bits it clears.
        android.graphics.drawable.Drawable backgroundDrawable = mBackgroundDrawable;
        java.lang.Float imagePadding = mImagePadding;
        java.lang.String styleIconName = mStyleIconName;
        float androidDatabindingImpl_viewValueFloatDefaultValueZero = 0f;
        android.graphics.drawable.Drawable styleImageDrawableStyleIconNameGetRootContext = null;

        // Worked case: after only setImagePadding the flags are 0x2. Since 0x2 & 0x9 and 0x2 & 0xc
        // are both 0, only the padding block runs. After invalidateAll (0x8), all three blocks
        // run.
        if ((dirtyFlags & 0x9L) != 0) {

                // read setter: background(androidx.databinding.adapters.ViewBindingAdapter.class, android.graphics.drawable.Drawable)
                ViewBindingAdapter.setBackground(this.image, backgroundDrawable);
        }
        // The icon drawable is looked up again with the root view's context each time the name
        // changes or everything is invalidated. The result goes straight to the image.
        if ((dirtyFlags & 0xcL) != 0) {



                // read com.jalrezo.masterapp.database.models.Project.styleImageDrawable(styleIconName, getRoot().getContext())
                styleImageDrawableStyleIconNameGetRootContext = com.jalrezo.masterapp.database.models.Project.styleImageDrawable(styleIconName, getRoot().getContext());


                // read setter: com.jalrezo.masterapp.R.attr.src(androidx.databinding.adapters.ImageViewBindingAdapter.class, android.graphics.drawable.Drawable)
                ImageViewBindingAdapter.setImageDrawable(this.image, styleImageDrawableStyleIconNameGetRootContext);
        }
        // safeUnbox turns a null Float into 0f, so clearing the padding variable sets zero padding
        // rather than failing.
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(imagePadding)
                androidDatabindingImpl_viewValueFloatDefaultValueZero = androidx.databinding.ViewDataBinding.safeUnbox(imagePadding);


                // read setter: com.jalrezo.masterapp.R.attr.padding(androidx.databinding.adapters.ViewBindingAdapter.class, float, float)
                ViewBindingAdapter.setPadding(this.image, androidDatabindingImpl_viewValueFloatDefaultValueZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundDrawable
        flag 1 (0x2L): imagePadding
        flag 2 (0x4L): styleIconName
        flag 3 (0x8L): null
    flag mapping end*/
}
