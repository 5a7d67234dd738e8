/*
 * Declares the views of the layout_abv_beer_style_picker layout: a drag handle, a title, a title
 * divider, a scroll container and the binding of an included form-selection layout. The layout has
 * no bindable inputs, so this class exposes only view fields. Its static inflate and bind methods
 * all delegate to ViewDataBinding with this layout's id, using either DataBindingUtil's default
 * component or a supplied one.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider;

public abstract class LayoutAbvBeerStylePickerBinding extends ViewDataBinding {
  @NonNull
  public final View dragHandle;

  /**
   * formSelection is a binding for the included layout rather than a view; its views are reached
   * through it.
   */
  @NonNull
  public final LayoutFormSelectionBinding formSelection;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomFormElementDivider titleDivider;

  /**
   * Receives the views and the child binding already located by the subclass.
   */
  protected LayoutAbvBeerStylePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dragHandle, LayoutFormSelectionBinding formSelection,
      NestedScrollView scrollContainer, TextView title, CustomFormElementDivider titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.formSelection = formSelection;
    this.scrollContainer = scrollContainer;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  /**
   * Inflates with DataBindingUtil's default component.
   */
  @NonNull
  public static LayoutAbvBeerStylePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAbvBeerStylePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAbvBeerStylePickerBinding>inflateInternal(inflater, R.layout.layout_abv_beer_style_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LayoutAbvBeerStylePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAbvBeerStylePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAbvBeerStylePickerBinding>inflateInternal(inflater, R.layout.layout_abv_beer_style_picker, null, false, component);
  }

  /**
   * Wraps an already inflated view. The cast at the end fails with ClassCastException if the
   * binding found for the view has another type.
   */
  public static LayoutAbvBeerStylePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAbvBeerStylePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAbvBeerStylePickerBinding)bind(component, view, R.layout.layout_abv_beer_style_picker);
  }
}
