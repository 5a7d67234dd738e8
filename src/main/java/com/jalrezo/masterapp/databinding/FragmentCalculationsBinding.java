/*
 * Exposes the calculations screen's two sections as their own nested bindings, so each section's
 * views are reached through that binding, together with the calculations view model variable.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.settings.calculations.viewmodels.CalculationsViewModel;

/**
 * Binding for fragment_calculations: the easydens and smartref sections, each an included layout.
 */
public abstract class FragmentCalculationsBinding extends ViewDataBinding {
  /**
   * Both nested bindings are set once by the constructor; their views are read through them, not
   * through this class.
   */
  @NonNull
  public final LayoutCalculationsEasydensBinding fragmentCalculationsEasydens;

  @NonNull
  public final LayoutCalculationsSmartrefBinding fragmentCalculationsSmartref;

  @Bindable
  protected CalculationsViewModel mViewModel;

  protected FragmentCalculationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCalculationsEasydensBinding fragmentCalculationsEasydens,
      LayoutCalculationsSmartrefBinding fragmentCalculationsSmartref) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCalculationsEasydens = fragmentCalculationsEasydens;
    this.fragmentCalculationsSmartref = fragmentCalculationsSmartref;
  }

  /**
   * A subclass stores the model in mViewModel, and getViewModel returns it as is, including null.
   */
  public abstract void setViewModel(@Nullable CalculationsViewModel viewModel);

  @Nullable
  public CalculationsViewModel getViewModel() {
    return mViewModel;
  }
}
