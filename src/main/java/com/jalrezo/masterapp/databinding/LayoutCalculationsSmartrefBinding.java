/*
 * Declares the abstract binding for layout_calculations_smartref. It holds the views that a
 * concrete subclass finds in the inflated tree, plus the bindable CalculationsViewModel. The
 * inflate overloads either fill in DataBindingUtil's default component or pass one through to
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads do the same for a view
 * that is already inflated. The subclass supplies setViewModel, which stores the model and
 * schedules the rebinding that copies its values into the views.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel;

/**
 * Binding for layout_calculations_smartref. Each view field is final and assigned once in the
 * constructor. alcoholCalulationButton, zalraNexButton and badgeTv are nested bindings of
 * included layouts, not plain views.
 */
public abstract class LayoutCalculationsSmartrefBinding extends ViewDataBinding {
  @NonNull
  public final LayoutFormStandardElementBinding alcoholCalulationButton;

  @NonNull
  public final app.ui.binding.SingleTextBinding badgeTv;

  @NonNull
  public final TextView confirmSmartRefSettingsButton;

  @NonNull
  public final TextView learnMoreButton;

  @NonNull
  public final TextView learnMoreButtonWithoutBadge;

  @NonNull
  public final TextView title;

  @NonNull
  public final LayoutFormStandardElementBinding zalraNexButton;

  /**
   * Stays null until setViewModel runs, and getViewModel returns it unchanged, so callers must
   * handle null.
   */
  @Bindable
  protected CalculationsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes eight for this layout, one per observed object.
   */
  protected LayoutCalculationsSmartrefBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutFormStandardElementBinding alcoholCalulationButton,
      app.ui.binding.SingleTextBinding badgeTv, TextView confirmSmartRefSettingsButton,
      TextView learnMoreButton, TextView learnMoreButtonWithoutBadge, TextView title,
      LayoutFormStandardElementBinding zalraNexButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholCalulationButton = alcoholCalulationButton;
    this.badgeTv = badgeTv;
    this.confirmSmartRefSettingsButton = confirmSmartRefSettingsButton;
    this.learnMoreButton = learnMoreButton;
    this.learnMoreButtonWithoutBadge = learnMoreButtonWithoutBadge;
    this.title = title;
    this.zalraNexButton = zalraNexButton;
  }

  public abstract void setViewModel(@Nullable CalculationsViewModel viewModel);

  @Nullable
  public CalculationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCalculationsSmartrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCalculationsSmartrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; when attachToRoot is false the view is not
    // added to root, though root still supplies the layout params.
    return ViewDataBinding.<LayoutCalculationsSmartrefBinding>inflateInternal(inflater, R.layout.layout_calculations_smartref, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCalculationsSmartrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCalculationsSmartrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and its root layout params are not
    // generated from a parent.
    return ViewDataBinding.<LayoutCalculationsSmartrefBinding>inflateInternal(inflater, R.layout.layout_calculations_smartref, null, false, component);
  }

  public static LayoutCalculationsSmartrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCalculationsSmartrefBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for an existing view of this layout; the cast holds only if the view was
    // inflated from layout_calculations_smartref.
    return (LayoutCalculationsSmartrefBinding)bind(component, view, R.layout.layout_calculations_smartref);
  }
}
