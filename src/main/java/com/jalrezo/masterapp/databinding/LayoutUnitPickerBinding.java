/*
 * Holds typed references to the views of the unit picker layout and offers static factories that
 * either inflate that layout or attach to a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take one. Those hand the
 * layout id to the base class's inflateInternal or bind. Each reference is set once in the
 * constructor, which a subclass calls after finding every view.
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

public abstract class LayoutUnitPickerBinding extends ViewDataBinding {
  @NonNull
  public final View dragHandle;

  /**
   * Binding of the included form selection layout rather than a plain View, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutFormSelectionBinding formSelection;

  @NonNull
  public final TextView moreUnits;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CustomFormElementDivider sectionDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomFormElementDivider titleDivider;

  protected LayoutUnitPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dragHandle, LayoutFormSelectionBinding formSelection, TextView moreUnits,
      NestedScrollView scrollContainer, CustomFormElementDivider sectionDivider, TextView title,
      CustomFormElementDivider titleDivider) {
    // The third argument is the number of observed local fields, which a subclass must match in
    // its field-change handling.
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.formSelection = formSelection;
    this.moreUnits = moreUnits;
    this.scrollContainer = scrollContainer;
    this.sectionDivider = sectionDivider;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @NonNull
  public static LayoutUnitPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnitPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnitPickerBinding>inflateInternal(inflater, R.layout.layout_unit_picker, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnitPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnitPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false yields a detached view; any parent layout params must be
    // applied by the caller.
    return ViewDataBinding.<LayoutUnitPickerBinding>inflateInternal(inflater, R.layout.layout_unit_picker, null, false, component);
  }

  public static LayoutUnitPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnitPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind returning a binding for the unit picker layout.
    return (LayoutUnitPickerBinding)bind(component, view, R.layout.layout_unit_picker);
  }
}
