/*
 * Binds the item_premium_pro_duration layout, exposing discount, image and title views and three
 * bindable values: checked, title and showDiscount. Each value has an abstract setter, which a
 * subclass implements to store it and refresh the views. Each also has a getter that returns the
 * last stored value, or null before any set. The static inflate and bind overloads reach
 * ViewDataBinding with R.layout.item_premium_pro_duration; the shorter forms supply
 * DataBindingUtil's default component.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public abstract class ItemPremiumProDurationBinding extends ViewDataBinding {
  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Boxed, so it can be null; the subclass treats null as unchecked.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected String mTitle;

  /**
   * Boxed and nullable; the subclass unboxes null as false before passing it to the discount
   * view's visibility adapter.
   */
  @Bindable
  protected Boolean mShowDiscount;

  protected ItemPremiumProDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discount, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discount = discount;
    this.image = image;
    this.title = title;
  }

  /**
   * Implementations must store mChecked and request a rebind. In the subclass the checked state
   * drives the image size, its margin, the drawables and the root background.
   */
  public abstract void setChecked(@Nullable Boolean Checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  /**
   * Implementations must store mTitle and request a rebind so the title text follows it.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Implementations must store mShowDiscount and request a rebind so the discount view's
   * visibility follows it.
   */
  public abstract void setShowDiscount(@Nullable Boolean ShowDiscount);

  @Nullable
  public Boolean getShowDiscount() {
    return mShowDiscount;
  }

  @NonNull
  public static ItemPremiumProDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPremiumProDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPremiumProDurationBinding>inflateInternal(inflater, R.layout.item_premium_pro_duration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPremiumProDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPremiumProDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent and attachToRoot false, the caller must place the
    // returned root view.
    return ViewDataBinding.<ItemPremiumProDurationBinding>inflateInternal(inflater, R.layout.item_premium_pro_duration, null, false, component);
  }

  public static ItemPremiumProDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPremiumProDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding found for this view and layout id to the concrete type.
    return (ItemPremiumProDurationBinding)bind(component, view, R.layout.item_premium_pro_duration);
  }
}
