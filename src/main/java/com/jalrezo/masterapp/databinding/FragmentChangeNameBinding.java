/*
 * Gives the change name screen typed access to its text field and close icon, and holds the view
 * model variable. inflate builds a new binding from the layout, while bind attaches one to a view
 * already inflated from it. A subclass applies the model to the views.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

/**
 * Binding for fragment_change_name, written by hand in the generated form: the views with ids and the view model
 * variable; FragmentChangeNameBindingImpl binds them.
 */
public abstract class FragmentChangeNameBinding extends ViewDataBinding {
  /**
   * EditText the user types into; final, so it always refers to the view passed to the
   * constructor.
   */
  @NonNull
  public final EditText customViewCustomFormElementButtonFirstTv;

  @NonNull
  public final ImageView fragmentChangeNameX;

  @Bindable
  protected com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel mViewModel;

  protected FragmentChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText customViewCustomFormElementButtonFirstTv, ImageView fragmentChangeNameX) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewCustomFormElementButtonFirstTv = customViewCustomFormElementButtonFirstTv;
    this.fragmentChangeNameX = fragmentChangeNameX;
  }

  /**
   * Implemented by the subclass; getViewModel only returns what was stored, so a model that was
   * never set reads as null.
   */
  public abstract void setViewModel(@Nullable com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel viewModel);

  @Nullable
  public com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentChangeNameBinding>inflateInternal(inflater, R.layout.fragment_change_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component and the fragment_change_name id, so the view is matched against
   * this layout; the cast narrows the library's general return type.
   */
  public static FragmentChangeNameBinding bind(@NonNull View view) {
    return (FragmentChangeNameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_change_name);
  }
}
