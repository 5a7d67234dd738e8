package com.jalrezo.masterapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a set of items to a segmented UI control.
 */
public abstract class LayoutSegmentedUiControlBinding extends ViewDataBinding {
  @Bindable protected List<CustomSegmentControlInterface> mItems;
  @Bindable protected CustomSegmentControlInterface mDefaultItem;
  /**
   * Callback that receives the chosen segment. Its Unit result carries no value.
   */
  @Bindable protected Function1<CustomSegmentControlInterface, Unit> mOnChanged;
  @Bindable protected Drawable mItemSelectedBackground;

  protected LayoutSegmentedUiControlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setItems(@Nullable List<CustomSegmentControlInterface> items);
  public List<CustomSegmentControlInterface> getItems() {
    return mItems;
  }

  public abstract void setDefaultItem(@Nullable CustomSegmentControlInterface defaultItem);
  public CustomSegmentControlInterface getDefaultItem() {
    return mDefaultItem;
  }

  public abstract void setOnChanged(
      @Nullable Function1<CustomSegmentControlInterface, Unit> onChanged);
  public Function1<CustomSegmentControlInterface, Unit> getOnChanged() {
    return mOnChanged;
  }

  public abstract void setItemSelectedBackground(@Nullable Drawable itemSelectedBackground);
  public Drawable getItemSelectedBackground() {
    return mItemSelectedBackground;
  }

  /**
   * This method receives the LayoutInflater that was used to
   *         inflate the layout.
   */
  @NonNull
  public static LayoutSegmentedUiControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component. The root is used for layout parameters, and the
    // view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the LayoutInflater that was used to
   *         inflate the layout.
   */
  @NonNull
  @Deprecated
  public static LayoutSegmentedUiControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSegmentedUiControlBinding>inflateInternal(inflater, R.layout.layout_segmented_ui_control, root, attachToRoot, component);
  }

  /**
   * This method receives the LayoutInflater that was used to
   *         inflate the layout.
   */
  @NonNull
  public static LayoutSegmentedUiControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the LayoutInflater that was used to
   *         inflate the layout.
   */
  @NonNull
  @Deprecated
  public static LayoutSegmentedUiControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and not attached, so the caller must add the root view to a
    // parent.
    return ViewDataBinding.<LayoutSegmentedUiControlBinding>inflateInternal(inflater, R.layout.layout_segmented_ui_control, null, false, component);
  }

  /**
   * This method receives the View that was used to bind the layout
   */
  public static LayoutSegmentedUiControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the View that was used to bind the layout
   */
  @Deprecated
  public static LayoutSegmentedUiControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_segmented_ui_control. Otherwise the cast fails or the
    // binding does not match the view.
    return (LayoutSegmentedUiControlBinding)bind(component, view, R.layout.layout_segmented_ui_control);
  }
}
