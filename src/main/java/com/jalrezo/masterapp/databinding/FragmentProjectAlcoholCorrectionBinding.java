/*
 * Declares the binding type for the alcohol-correction project layout. It holds the layout's views
 * that have ids, the included form-selection binding and a bindable view model reference, and it
 * offers static inflate and bind entry points. Subclasses supply setViewModel. Every factory ends
 * in inflateInternal or bind with the fragment_project_alcohol_correction layout, and uses the
 * default binding component when none is given.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.alcohol_correction.viewmodels.ProjectAlcoholCorrectionViewModel;

public abstract class FragmentProjectAlcoholCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alcoholCalculationDescriptionLinearLayout;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Holds the binding of the included form-selection layout, not a plain view, so it is reached
   * through its own fields.
   */
  @NonNull
  public final LayoutFormSelectionBinding formSelection;

  @NonNull
  public final RelativeLayout fragmentAddProjectTopNavBar;

  @NonNull
  public final TextView resetButton;

  @Bindable
  protected ProjectAlcoholCorrectionViewModel mViewModel;

  protected FragmentProjectAlcoholCorrectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout alcoholCalculationDescriptionLinearLayout,
      ImageButton closeBtn, LayoutFormSelectionBinding formSelection,
      RelativeLayout fragmentAddProjectTopNavBar, TextView resetButton) {
    // _localFieldCount tells the base class how many observed objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholCalculationDescriptionLinearLayout = alcoholCalculationDescriptionLinearLayout;
    this.closeBtn = closeBtn;
    this.formSelection = formSelection;
    this.fragmentAddProjectTopNavBar = fragmentAddProjectTopNavBar;
    this.resetButton = resetButton;
  }

  public abstract void setViewModel(
      @Nullable ProjectAlcoholCorrectionViewModel viewModel);

  @Nullable
  public ProjectAlcoholCorrectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProjectAlcoholCorrectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectAlcoholCorrectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout id decides which binding class is created, and the generic argument fixes the
    // returned type.
    return ViewDataBinding.<FragmentProjectAlcoholCorrectionBinding>inflateInternal(inflater, R.layout.fragment_project_alcohol_correction, null, false, component);
  }

  @NonNull
  public static FragmentProjectAlcoholCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the single-argument form, but lets the caller give a parent and choose whether to
    // attach to it.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectAlcoholCorrectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProjectAlcoholCorrectionBinding>inflateInternal(inflater, R.layout.fragment_project_alcohol_correction, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentProjectAlcoholCorrectionBinding bind(@NonNull View view) {
    // Binds to an already inflated view, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProjectAlcoholCorrectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast, so the view must be the root of this layout.
    return (FragmentProjectAlcoholCorrectionBinding)bind(component, view, R.layout.fragment_project_alcohol_correction);
  }
}
