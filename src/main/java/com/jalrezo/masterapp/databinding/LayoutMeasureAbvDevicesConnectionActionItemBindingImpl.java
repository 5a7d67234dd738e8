/*
 * Drives a row holding a check image and a text view from two Boolean properties.
 * setTriedToConnect and setConnected each store a value, set a dirty bit and schedule a rebind.
 * executeBindings then unboxes each changed Boolean and passes it to
 * BindingAdaptersKt.setVisibility: connected goes to checkImage and triedToConnect to the text
 * view. The dirty bits are read and cleared under the object's lock, and the 0x8 bit from
 * invalidateAll makes both updates run.
 */
package com.jalrezo.masterapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt;

public class LayoutMeasureAbvDevicesConnectionActionItemBindingImpl extends LayoutMeasureAbvDevicesConnectionActionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView2;

    public LayoutMeasureAbvDevicesConnectionActionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root RelativeLayout, index 1 checkImage and index
        // 2 the AppCompatTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMeasureAbvDevicesConnectionActionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // The tags only served to locate the views during mapBindings and are cleared once the
        // views are held.
        this.checkImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings sets both visibilities even if no
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks 0xa and 0xc, so a full invalidate updates both
                // views.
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
        // Dispatches by variable id to the typed setter and returns false for an id this layout
        // does not declare; a value of the wrong type throws ClassCastException.
        if (26 == variableId) {
            setImage((Drawable) variable);
        }
        else if (81 == variableId) {
            setTriedToConnect((Boolean) variable);
        }
        else if (15 == variableId) {
            setConnected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable Drawable image) {
        this.mImage = image;
    }
    @Override
    public void setTriedToConnect(@Nullable Boolean TriedToConnect) {
        this.mTriedToConnect = TriedToConnect;
        synchronized(this) {
            // ORs in this property's bit so it accumulates with other pending changes;
            // notifyPropertyChanged uses the same id that setVariable dispatches on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setConnected(@Nullable Boolean Connected) {
        this.mConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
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
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass leaves its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean triedToConnect = mTriedToConnect;
        boolean triedToConnectInt = false;
        boolean ConnectedInt = false;
        Boolean connected = mConnected;

        // Mask 0xa is triedToConnect (0x2) plus the full-refresh bit 0x8, and mask 0xc is
        // connected (0x4) plus 0x8. For example, setConnected(true) alone leaves 0x4, so only
        // checkImage is updated and the text view keeps its current state.
        if ((dirtyFlags & 0xaL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(triedToConnect)
                triedToConnectInt = ViewDataBinding.safeUnbox(triedToConnect);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(connected)
                ConnectedInt = ViewDataBinding.safeUnbox(connected);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdaptersKt.setVisibility(this.checkImage, ConnectedInt);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.setVisibility(this.mboundView2, triedToConnectInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): triedToConnect
        flag 2 (0x4L): connected
        flag 3 (0x8L): null
    flag mapping end*/
}
