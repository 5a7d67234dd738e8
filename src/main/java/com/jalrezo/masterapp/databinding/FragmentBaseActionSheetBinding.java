/*
 * Holds the view that fragment_base_action_sheet gives an id and the action sheet view model
 * variable; a concrete subclass supplies setViewModel and the binding logic, while inflate builds
 * the whole binding from the layout in one step.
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
import com.jalrezo.masterapp.base.viewmodels.BaseActionSheetViewModel;

/**
 * Generated base of fragment_base_action_sheet's binding: the item container and the viewModel
 * variable.
 */
public abstract class FragmentBaseActionSheetBinding extends ViewDataBinding {
  /**
   * Container that receives the action sheet's items; set once by the constructor and final
   * afterwards.
   */
  @NonNull
  public final LinearLayout fragmentBaseActionSheetItemContainer;

  @Bindable
  protected BaseActionSheetViewModel mViewModel;

  protected FragmentBaseActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentBaseActionSheetItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBaseActionSheetItemContainer = fragmentBaseActionSheetItemContainer;
  }

  /**
   * Left to a subclass, which keeps the model in mViewModel for getViewModel to return.
   */
  public abstract void setViewModel(@Nullable BaseActionSheetViewModel viewModel);

  @Nullable
  public BaseActionSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBaseActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return ViewDataBinding.<FragmentBaseActionSheetBinding>inflateInternal(inflater, R.layout.fragment_base_action_sheet,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
