/*
 * Declares the binding for a connection action row: it holds the checkImage view and three
 * bindable properties, and leaves their setters to a subclass. Each inflate overload ends in
 * inflateInternal with layout_measure_abv_devices_connection_action_item, and each bind overload
 * ends in bind with the same layout. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutMeasureAbvDevicesConnectionActionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  /**
   * These fields stay null until a setter runs, and the getters return whatever was last stored,
   * so a null Boolean is a possible value for callers.
   */
  @Bindable
  protected Boolean mTriedToConnect;

  @Bindable
  protected Boolean mConnected;

  @Bindable
  protected Drawable mImage;

  /**
   * The subclass passes checkImage in from its mapped view array, and the field is final, so it is
   * fixed for the life of the binding.
   */
  protected LayoutMeasureAbvDevicesConnectionActionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
  }

  /**
   * Implementations decide whether setting this marks the binding dirty and schedules a rebind.
   */
  public abstract void setTriedToConnect(@Nullable Boolean triedToConnect);

  @Nullable
  public Boolean getTriedToConnect() {
    return mTriedToConnect;
  }

  public abstract void setConnected(@Nullable Boolean connected);

  @Nullable
  public Boolean getConnected() {
    return mConnected;
  }

  public abstract void setImage(@Nullable Drawable image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  @NonNull
  public static LayoutMeasureAbvDevicesConnectionActionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true,
    // receives it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvDevicesConnectionActionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMeasureAbvDevicesConnectionActionItemBinding>inflateInternal(inflater, R.layout.layout_measure_abv_devices_connection_action_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMeasureAbvDevicesConnectionActionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvDevicesConnectionActionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent
    // layout parameters.
    return ViewDataBinding.<LayoutMeasureAbvDevicesConnectionActionItemBinding>inflateInternal(inflater, R.layout.layout_measure_abv_devices_connection_action_item, null, false, component);
  }

  @NonNull
  public static LayoutMeasureAbvDevicesConnectionActionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeasureAbvDevicesConnectionActionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout; bind returns the binding for that view.
    return (LayoutMeasureAbvDevicesConnectionActionItemBinding)bind(component, view, R.layout.layout_measure_abv_devices_connection_action_item);
  }
}
