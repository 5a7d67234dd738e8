/*
 * Binds the item_premium_feature layout, exposing its image and title views and one bindable
 * String, title. A subclass implements setTitle, which stores the value in mTitle and schedules
 * the text update. getTitle returns whatever was last stored, and null before any set. Every
 * static inflate and bind overload resolves through ViewDataBinding with
 * R.layout.item_premium_feature; the shorter forms supply DataBindingUtil's default component.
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

public abstract class ItemPremiumFeatureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @Bindable
  protected String mTitle;

  protected ItemPremiumFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * Implementations must store the value in mTitle and request a rebind, so the title view updates
   * on the next binding pass.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPremiumFeatureBinding>inflateInternal(inflater, R.layout.item_premium_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view stays detached until the
    // caller adds it.
    return ViewDataBinding.<ItemPremiumFeatureBinding>inflateInternal(inflater, R.layout.item_premium_feature, null, false, component);
  }

  public static ItemPremiumFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPremiumFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding found for this view and R.layout.item_premium_feature to the
    // concrete type.
    return (ItemPremiumFeatureBinding)bind(component, view, R.layout.item_premium_feature);
  }
}
