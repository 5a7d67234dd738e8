/*
 * Renders one device tile: the image in imageView, its opacity (full when connected, half
 * otherwise) and whether retryImage is shown. retryImage is shown only when the device is not
 * connected and a connection was tried. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings consumes the bits and updates only the views they affect. No
 * observables are registered, so updates arrive only through the setters or setVariable.
 */
package com.jalrezo.masterapp.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

@SuppressWarnings("unchecked")
@SuppressLint({"RestrictedApi", "VisibleForTests"})
public class LayoutMeasureAbvDevicesConnectionItemBindingImpl extends LayoutMeasureAbvDevicesConnectionItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3 is filled by finding R.id.animationBorder rather than a binding tag, so the
        // border is exposed to callers but never bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationBorder, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMeasureAbvDevicesConnectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMeasureAbvDevicesConnectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retryImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces every output block, since masks 0x9, 0xa and 0xe all include it.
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
        // Ids 26, 15 and 81 are the ones notified by setImage, setConnected and setTriedToConnect.
        // Other ids return false.
        boolean variableSet = true;
        if (26 == variableId) {
            setImage((android.graphics.drawable.Drawable) variable);
        }
        else if (15 == variableId) {
            setConnected((java.lang.Boolean) variable);
        }
        else if (81 == variableId) {
            setTriedToConnect((java.lang.Boolean) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setConnected(@Nullable java.lang.Boolean Connected) {
        this.mConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTriedToConnect(@Nullable java.lang.Boolean TriedToConnect) {
        this.mTriedToConnect = TriedToConnect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable image = mImage;
        float connectedValueImageAlphaImageAlpha1Image05 = 0;
        // Both Booleans are read once, so a setter call during the pass only affects the next
        // pass.
        java.lang.Boolean connected = mConnected;
        java.lang.Boolean triedToConnect = mTriedToConnect;
        boolean connectedValueRetryImageViewRetryImageGone = false;
        boolean connectedValueConnectedConnectedNot = false;
        boolean connectedValue = false;
        boolean triedToConnectValue = false;

        if ((dirtyFlags & 0xeL) != 0) {


            // safeUnbox turns null into false, so an unset connected value reads as disconnected.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read (connected) ? true : false
                    connectedValue = ViewDataBinding.safeUnbox(connected);
                // 0x20 and 0x10 record the alpha branch taken; only the computed alpha is used
                // afterwards.
                if((dirtyFlags & 0xaL) != 0) {
                    if(connectedValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read !(connected)
                    connectedValueConnectedConnectedNot = !connectedValue;
                // 0x80 marks that triedToConnect must be read, because !connected ? triedToConnect
                // : false only looks at it when not connected.
                if((dirtyFlags & 0xeL) != 0) {
                    if(connectedValueConnectedConnectedNot) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    // Example: connected true gives alpha 1.0; false or null gives 0.5.
                    if(connectedValue) {
                        connectedValueImageAlphaImageAlpha1Image05 = 1.0f;
                    }
                    else {
                        connectedValueImageAlphaImageAlpha1Image05 = 0.5f;
                    }
            }
        }
        // triedToConnect is only read while not connected
        if ((dirtyFlags & 0x80L) != 0) {
                // Unboxed only when not connected; a connected device ignores triedToConnect.
                triedToConnectValue = ViewDataBinding.safeUnbox(triedToConnect);
        }
        // Example: connected false with triedToConnect true gives true. connected true gives false
        // whatever triedToConnect is, and triedToConnect null gives false.
        if ((dirtyFlags & 0xeL) != 0) {
                // read !(connected) ? triedToConnect : false
                connectedValueRetryImageViewRetryImageGone = (connectedValueConnectedConnectedNot) ? triedToConnectValue : false;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Mask 0x9: image changed or invalidate-all.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, image);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Alpha is applied only from API 11 onward; on older builds imageView keeps its
            // default opacity.
            if (getBuildSdkInt() >= 11) {
                    this.imageView.setAlpha(connectedValueImageAlphaImageAlpha1Image05);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Mask 0xe also covers a triedToConnect-only change, since the visibility depends on
            // both inputs.
            com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setVisibility(this.retryImage, connectedValueRetryImageViewRetryImageGone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever applies.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): connected
        flag 2 (0x4L): triedToConnect
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): connected false (alpha)
        flag 5 (0x20L): connected true (alpha)
        flag 6 (0x40L): !(connected) false
        flag 7 (0x80L): !(connected) true
    flag mapping end*/
    ;
}
