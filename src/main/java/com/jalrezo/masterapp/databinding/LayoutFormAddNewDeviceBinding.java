/*
 * Declares the abstract binding for layout_form_add_new_device, exposing the image view and a
 * bindable Boolean processing flag whose setter is abstract. The static inflate and bind overloads
 * create the binding from this layout's id, using DataBindingUtil's default component when none is
 * passed.
 */
package com.jalrezo.masterapp.databinding;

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

public abstract class LayoutFormAddNewDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * A boxed Boolean, so it is null until setProcessing runs, and getProcessing returns that null
   * unchanged; callers that unbox it must check first.
   */
  @Bindable
  protected Boolean mProcessing;

  /**
   * Stores the image view found by the subclass; the observer slot count also comes from the
   * subclass.
   */
  protected LayoutFormAddNewDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setProcessing(@Nullable Boolean processing);

  @Nullable
  public Boolean getProcessing() {
    return mProcessing;
  }

  @NonNull
  public static LayoutFormAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<LayoutFormAddNewDeviceBinding>inflateInternal(inflater, R.layout.layout_form_add_new_device, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFormAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is returned detached.
    return ViewDataBinding.<LayoutFormAddNewDeviceBinding>inflateInternal(inflater, R.layout.layout_form_add_new_device, null, false, component);
  }

  public static LayoutFormAddNewDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFormAddNewDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_form_add_new_device.
    return (LayoutFormAddNewDeviceBinding)bind(component, view, R.layout.layout_form_add_new_device);
  }
}
