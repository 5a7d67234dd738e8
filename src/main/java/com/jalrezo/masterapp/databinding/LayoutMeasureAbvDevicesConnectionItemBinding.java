/*
 * Declares the device-tile binding: handles to its border, device image and retry image, plus
 * three bindable inputs (connected, tried-to-connect and image) whose setters a subclass
 * implements. Parent bindings such as the connection panel call those setters. The static inflate
 * and bind methods create a binding from a fresh inflation or an existing view through the data
 * binding library. The forms without a component argument use DataBindingUtil's default component.
 */
package com.jalrezo.masterapp.databinding;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

@SuppressWarnings("unchecked")
@SuppressLint({"RestrictedApi", "VisibleForTests"})
public abstract class LayoutMeasureAbvDevicesConnectionItemBinding extends androidx.databinding.ViewDataBinding {
    // View handles exposed to callers, assigned once in the constructor from the mapped layout.
    @NonNull
        public final View animationBorder;
    @NonNull
        public final android.widget.ImageView imageView;
    @NonNull
        public final android.widget.ImageView retryImage;
    // The three inputs are boxed or nullable, so they may be null; the implementation reads a null
    // Boolean as false.
    @Nullable
    @Bindable
        protected Boolean mConnected;
    @Nullable
    @Bindable
        protected Boolean mTriedToConnect;
    @Nullable
    @Bindable
        protected Drawable mImage;

// _localFieldCount is the number of observables the subclass can register; the item implementation
// passes 0.
protected LayoutMeasureAbvDevicesConnectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View animationBorder
        , android.widget.ImageView imageView
        , android.widget.ImageView retryImage
        ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.animationBorder = animationBorder;
                this.imageView = imageView;
                this.retryImage = retryImage;
    }
        public abstract void setConnected(@Nullable Boolean Connected);

            @Nullable
        public Boolean getConnected() {
        return mConnected;
    }
        public abstract void setTriedToConnect(@Nullable Boolean TriedToConnect);

            @Nullable
        public Boolean getTriedToConnect() {
        return mTriedToConnect;
    }
        public abstract void setImage(@Nullable Drawable Image);

            @Nullable
        public Drawable getImage() {
        return mImage;
    }

    @NonNull
    public static LayoutMeasureAbvDevicesConnectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the item view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeasureAbvDevicesConnectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutMeasureAbvDevicesConnectionItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalrezo.masterapp.R.layout.layout_measure_abv_devices_connection_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMeasureAbvDevicesConnectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeasureAbvDevicesConnectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the item root gets no layout parameters from a container.
        return (LayoutMeasureAbvDevicesConnectionItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalrezo.masterapp.R.layout.layout_measure_abv_devices_connection_item, null, false, component);
    }
    @NonNull
    public static LayoutMeasureAbvDevicesConnectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMeasureAbvDevicesConnectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast assumes the view came from the item layout.
        return (LayoutMeasureAbvDevicesConnectionItemBinding)bind(component, view, com.jalrezo.masterapp.R.layout.layout_measure_abv_devices_connection_item);
    }
}
