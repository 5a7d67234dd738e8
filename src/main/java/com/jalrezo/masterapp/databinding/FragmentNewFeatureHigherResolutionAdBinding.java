/*
 * Declares the typed handle for the higher-resolution ad layout: one final field per view with an
 * id, three bindable variables, and static factories that either inflate the layout or attach to a
 * view that already shows it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * the same layout resource. FragmentNewFeatureHigherResolutionAdBindingImpl fills the view fields
 * and implements the abstract setters. The protected variable fields are read back by the getters
 * here and by that subclass when it rebinds.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.iap.viewmodels.SharedPremiumViewModel;
import com.jalrezo.masterapp.onboarding.viewmodels.NewFeatureHigherResolutionViewModel;

public abstract class FragmentNewFeatureHigherResolutionAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView firstMeasureUnit;

  @NonNull
  public final TextView firstMeasureValue;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout measureValue;

  @NonNull
  public final TextView measureValuePrecise;

  @NonNull
  public final TextView proBadge;

  @NonNull
  public final TextView secondMeasureUnit;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass setters, which also mark the binding dirty. Assigning the field
   * directly would skip that rebind.
   */
  @Bindable
  protected NewFeatureHigherResolutionViewModel mViewModel;

  @Bindable
  protected SharedPremiumViewModel mSharedViewModel;

  /**
   * Unlike the two view models, this one's setter in the subclass only stores the value.
   */
  @Bindable
  protected JalreZoApp mCurrentApp;

  /**
   * The subclass passes in the views it found in the layout. _localFieldCount is the number of
   * change-listener slots the base class must allocate.
   */
  protected FragmentNewFeatureHigherResolutionAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, TextView button, ImageButton closeButton,
      TextView description, TextView firstMeasureUnit, TextView firstMeasureValue,
      FrameLayout iconContainer, ImageView image, ConstraintLayout measureValue,
      TextView measureValuePrecise, TextView proBadge, TextView secondMeasureUnit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.button = button;
    this.closeButton = closeButton;
    this.description = description;
    this.firstMeasureUnit = firstMeasureUnit;
    this.firstMeasureValue = firstMeasureValue;
    this.iconContainer = iconContainer;
    this.image = image;
    this.measureValue = measureValue;
    this.measureValuePrecise = measureValuePrecise;
    this.proBadge = proBadge;
    this.secondMeasureUnit = secondMeasureUnit;
    this.title = title;
  }

  /**
   * Abstract so the subclass can register a listener for the new model and request a rebind along
   * with storing it.
   */
  public abstract void setViewModel(@Nullable NewFeatureHigherResolutionViewModel viewModel);

  @Nullable
  public NewFeatureHigherResolutionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSharedViewModel(@Nullable SharedPremiumViewModel sharedViewModel);

  @Nullable
  public SharedPremiumViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setCurrentApp(@Nullable JalreZoApp currentApp);

  @Nullable
  public JalreZoApp getCurrentApp() {
    return mCurrentApp;
  }

  @NonNull
  public static FragmentNewFeatureHigherResolutionAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. As with LayoutInflater, root supplies
    // layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewFeatureHigherResolutionAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewFeatureHigherResolutionAdBinding>inflateInternal(inflater, R.layout.fragment_new_feature_higher_resolution_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewFeatureHigherResolutionAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewFeatureHigherResolutionAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewFeatureHigherResolutionAdBinding>inflateInternal(inflater, R.layout.fragment_new_feature_higher_resolution_ad, null, false, component);
  }

  @NonNull
  public static FragmentNewFeatureHigherResolutionAdBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout. The binding is looked up for this layout
    // id and cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewFeatureHigherResolutionAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewFeatureHigherResolutionAdBinding)bind(component, view, R.layout.fragment_new_feature_higher_resolution_ad);
  }
}
