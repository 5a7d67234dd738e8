/*
 * Declares the binding for the photo gallery layout, which exposes no views or variables. The
 * static inflate and bind overloads pass this layout's resource id to
 * ViewDataBinding.inflateInternal or bind. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public abstract class LayoutPhotoGalleryBinding extends ViewDataBinding {
  /**
   * Takes the local field count from the subclass, which decides how many observable slots exist.
   */
  protected LayoutPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<LayoutPhotoGalleryBinding>inflateInternal(inflater, R.layout.layout_photo_gallery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutPhotoGalleryBinding>inflateInternal(inflater, R.layout.layout_photo_gallery, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutPhotoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhotoGalleryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of the photo gallery layout for the cast to hold.
    return (LayoutPhotoGalleryBinding)bind(bindingComponent, view, R.layout.layout_photo_gallery);
  }
}
