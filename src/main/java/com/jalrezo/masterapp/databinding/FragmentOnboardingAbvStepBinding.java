/*
 * Declares the typed views and the two bindable view models of the onboarding ABV step layout,
 * plus static helpers that inflate or bind that layout and return the concrete binding. The
 * constructor only stores the views a subclass passes in. That subclass also implements the two
 * setters and the update logic. Overloads without a component argument forward to the deprecated
 * ones with DataBindingUtil's default component, so every path ends in inflateInternal or bind
 * with the same layout id.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.OnboardingABVStepViewModel;
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel;

public abstract class FragmentOnboardingAbvStepBinding extends ViewDataBinding {
  /**
   * Wraps the included top-navigation shadow layout in its own binding class rather than holding a
   * plain view.
   */
  @NonNull
  public final CustomViewTopNavigationBarShadowBinding activityMainTopNavigationBarShadow;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView layoutTopNavigationTitle;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final ScrollView textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topNavigationBar;

  /**
   * The implementation shows or hides this container depending on whether the current step has a
   * non-empty video URL.
   */
  @NonNull
  public final FrameLayout videoButton;

  /**
   * Per-step source of the image, title, description, step count and step shown by this layout.
   */
  @Bindable
  protected OnboardingABVStepViewModel mViewModel;

  /**
   * Consulted through nextStep to decide whether another step follows the current one.
   */
  @Bindable
  protected SharedOnboardingABVViewModel mSharedViewModel;

  protected FragmentOnboardingAbvStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewTopNavigationBarShadowBinding activityMainTopNavigationBarShadow,
      ImageButton cancelButton, TextView continueButton, TextView description, ImageView image,
      TextView layoutTopNavigationTitle, TextView learnMore, TextView stepCount,
      ScrollView textContainer, TextView title, ConstraintLayout topNavigationBar,
      FrameLayout videoButton) {
    // The count sizes the observer slots; the implementation passes 2, one per view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainTopNavigationBarShadow = activityMainTopNavigationBarShadow;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.description = description;
    this.image = image;
    this.layoutTopNavigationTitle = layoutTopNavigationTitle;
    this.learnMore = learnMore;
    this.stepCount = stepCount;
    this.textContainer = textContainer;
    this.title = title;
    this.topNavigationBar = topNavigationBar;
    this.videoButton = videoButton;
  }

  /**
   * The implementation registers the model for change callbacks, stores it in mViewModel and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable OnboardingABVStepViewModel viewModel);

  /**
   * Returns the last model stored, or null if none has been set.
   */
  @Nullable
  public OnboardingABVStepViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSharedViewModel(@Nullable SharedOnboardingABVViewModel sharedViewModel);

  @Nullable
  public SharedOnboardingABVViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentOnboardingAbvStepBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached anywhere.
    return FragmentOnboardingAbvStepBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingAbvStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingAbvStepBinding>inflateInternal(inflater, R.layout.fragment_onboarding_abv_step, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingAbvStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent; otherwise parent is only
    // passed to the inflater.
    return FragmentOnboardingAbvStepBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingAbvStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingAbvStepBinding>inflateInternal(inflater, R.layout.fragment_onboarding_abv_step, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentOnboardingAbvStepBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return FragmentOnboardingAbvStepBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingAbvStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding class registered for this layout id and wraps the existing view
    // hierarchy.
    return (FragmentOnboardingAbvStepBinding)bind(component, view, R.layout.fragment_onboarding_abv_step);
  }
}
