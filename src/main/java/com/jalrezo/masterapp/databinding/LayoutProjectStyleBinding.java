/*
 * Declares the binding for the project style layout: one image view plus three bindable values,
 * which are an image padding, a style icon name and a background drawable. Subclasses implement
 * the setters, and the getters return the stored fields. The static inflate and bind overloads
 * pass this layout's resource id to ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil's default component when none is given.
 */
package com.jalrezo.masterapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public abstract class LayoutProjectStyleBinding extends ViewDataBinding {
  /**
   * This is the single view referenced from the layout, held so subclasses can apply the bound
   * values to it.
   */
  @NonNull
  public final ImageView image;

  @Bindable
  protected Float mImagePadding;

  @Bindable
  protected String mStyleIconName;

  @Bindable
  protected Drawable mBackgroundDrawable;

  protected LayoutProjectStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Each abstract setter is left to the implementation, which decides how the value reaches the
   * image view and whether to rebind.
   */
  public abstract void setImagePadding(@Nullable Float imagePadding);

  @Nullable
  public Float getImagePadding() {
    return mImagePadding;
  }

  public abstract void setStyleIconName(@Nullable String styleIconName);

  @Nullable
  public String getStyleIconName() {
    return mStyleIconName;
  }

  public abstract void setBackgroundDrawable(@Nullable Drawable backgroundDrawable);

  @Nullable
  public Drawable getBackgroundDrawable() {
    return mBackgroundDrawable;
  }

  @NonNull
  public static LayoutProjectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProjectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<LayoutProjectStyleBinding>inflateInternal(inflater, R.layout.layout_project_style, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutProjectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProjectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutProjectStyleBinding>inflateInternal(inflater, R.layout.layout_project_style, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutProjectStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProjectStyleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of the project style layout for the cast to hold.
    return (LayoutProjectStyleBinding)bind(bindingComponent, view, R.layout.layout_project_style);
  }
}
