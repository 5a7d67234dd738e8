/*
 * Binds the item_projects_list_view_popupwindow layout, exposing a check icon, an image view and
 * the root ConstraintLayout. It has four bindable values: text, selected, imageHidden and image. A
 * subclass implements each setter to store the value and refresh the matching view. The getters
 * return the last stored value, or null before any set. The static inflate and bind overloads
 * reach ViewDataBinding with R.layout.item_projects_list_view_popupwindow; the shorter forms
 * supply DataBindingUtil's default component.
 */
package com.jalrezo.masterapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public abstract class ItemProjectsListViewPopupwindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The text view is kept private in the subclass, so callers change the text through setText.
   */
  @Bindable
  protected String mText;

  /**
   * Drives the check icon: the subclass makes it visible when true and invisible when false or
   * null.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * An inverted flag: the subclass passes its negation to imageView's visibility adapter, with
   * null counting as false.
   */
  @Bindable
  protected Boolean mImageHidden;

  /**
   * The drawable placed into imageView on the next binding pass; a null is passed straight through
   * to the image setter.
   */
  @Bindable
  protected Drawable mImage;

  protected ItemProjectsListViewPopupwindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkImageView, ImageView imageView,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImageView = checkImageView;
    this.imageView = imageView;
    this.rootView = rootView;
  }

  public abstract void setText(@Nullable String Text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setSelected(@Nullable Boolean Selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setImageHidden(@Nullable Boolean ImageHidden);

  @Nullable
  public Boolean getImageHidden() {
    return mImageHidden;
  }

  /**
   * Implementations must store the drawable in mImage and request a rebind.
   */
  public abstract void setImage(@Nullable Drawable Image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  @NonNull
  public static ItemProjectsListViewPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProjectsListViewPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectsListViewPopupwindowBinding>inflateInternal(inflater, R.layout.item_projects_list_view_popupwindow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectsListViewPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProjectsListViewPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must attach the returned root view.
    return ViewDataBinding.<ItemProjectsListViewPopupwindowBinding>inflateInternal(inflater, R.layout.item_projects_list_view_popupwindow, null, false, component);
  }

  public static ItemProjectsListViewPopupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemProjectsListViewPopupwindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this view and layout id to the concrete type.
    return (ItemProjectsListViewPopupwindowBinding)bind(component, view, R.layout.item_projects_list_view_popupwindow);
  }
}
