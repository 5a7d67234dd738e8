/*
 * Abstract binding for a horizontal picker row. It holds the root container and three bindable
 * variables: the items, the default item and a change callback. Subclasses implement the setters,
 * and the getters return whatever those setters stored. The static helpers build or attach the
 * binding. The one-argument forms pass DataBindingUtil's default component on to the deprecated
 * forms, which call ViewDataBinding with this layout id and return the result as this type.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
 * Base binding for layout_horizontal_picker_scrollview (generated in the build that made the data-binding
 * classes; written by hand from LayoutHorizontalPickerScrollviewBindingImpl): the row of picker items and the
 * three variables items, defaultItem and onChanged.
 */
public abstract class LayoutHorizontalPickerScrollviewBinding extends ViewDataBinding {
  /**
   * The LinearLayout that holds the picker's entries, already found in the root by the subclass
   * that calls the constructor.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @Bindable
  protected CustomSegmentControlInterface mDefaultItem;

  /**
   * A Kotlin callback that receives the chosen item and returns Unit. Null means no listener is
   * set.
   */
  @Bindable
  protected Function1<CustomSegmentControlInterface, Unit> mOnChanged;

  /**
   * The items the picker shows. A null list is a valid state until setItems is called.
   */
  @Bindable
  protected List<CustomSegmentControlInterface> mItems;

  protected LayoutHorizontalPickerScrollviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
  }

  public abstract void setDefaultItem(@Nullable CustomSegmentControlInterface defaultItem);

  @Nullable
  public CustomSegmentControlInterface getDefaultItem() {
    return mDefaultItem;
  }

  public abstract void setOnChanged(@Nullable Function1<CustomSegmentControlInterface, Unit> onChanged);

  @Nullable
  public Function1<CustomSegmentControlInterface, Unit> getOnChanged() {
    return mOnChanged;
  }

  public abstract void setItems(@Nullable List<CustomSegmentControlInterface> items);

  @Nullable
  public List<CustomSegmentControlInterface> getItems() {
    return mItems;
  }

  @NonNull
  public static LayoutHorizontalPickerScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally on DataBindingUtil, possibly none. It is
    // passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalPickerScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the XML that inflateInternal inflates. attachToRoot decides whether
    // the inflated view is added to root.
    return ViewDataBinding.<LayoutHorizontalPickerScrollviewBinding>inflateInternal(inflater, R.layout.layout_horizontal_picker_scrollview, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static LayoutHorizontalPickerScrollviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalPickerScrollviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects that the binding found for this layout id is this type.
    return (LayoutHorizontalPickerScrollviewBinding)bind(component, view, R.layout.layout_horizontal_picker_scrollview);
  }
}
