/*
 * Declares typed fields for the onboarding app-card layout and two bindable variables: a card view
 * model and an app value. The fields are an included promotion item binding and a continue button.
 * A concrete subclass supplies the setters. The static helpers inflate or bind that layout, and
 * the overloads without a component fall back to DataBindingUtil's default component.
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
import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.onboarding.viewmodels.OnboardingAppCardViewModel;

public abstract class FragmentOnboardingAppCardBinding extends ViewDataBinding {
  /**
   * Binding of the included promotion item layout, giving access to that layout's own views.
   */
  @NonNull
  public final LayoutAppsPromotionItemBinding appCard;

  @NonNull
  public final TextView continueButton;

  @Bindable
  protected OnboardingAppCardViewModel mViewModel;

  /**
   * App value exposed to the layout; the field stays null until a subclass stores one.
   */
  @Bindable
  protected JalreZoApp mJalreZoApp;

  protected FragmentOnboardingAppCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppsPromotionItemBinding appCard, TextView continueButton) {
    // _localFieldCount sizes the observer slots and is chosen by the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCard = appCard;
    this.continueButton = continueButton;
  }

  public abstract void setViewModel(@Nullable OnboardingAppCardViewModel viewModel);

  @Nullable
  public OnboardingAppCardViewModel getViewModel() {
    // Returns the stored field, which is null until a value has been stored.
    return mViewModel;
  }

  public abstract void setJalreZoApp(@Nullable JalreZoApp jalreZoApp);

  @Nullable
  public JalreZoApp getJalreZoApp() {
    return mJalreZoApp;
  }

  @NonNull
  public static FragmentOnboardingAppCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached.
    return FragmentOnboardingAppCardBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingAppCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingAppCardBinding>inflateInternal(inflater, R.layout.fragment_onboarding_app_card, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingAppCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged, with the default component.
    return FragmentOnboardingAppCardBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingAppCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_onboarding_app_card and returns its binding.
    return ViewDataBinding.<FragmentOnboardingAppCardBinding>inflateInternal(inflater, R.layout.fragment_onboarding_app_card, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentOnboardingAppCardBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return FragmentOnboardingAppCardBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingAppCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding class registered for this layout id and wraps the existing view.
    return (FragmentOnboardingAppCardBinding)bind(component, view, R.layout.fragment_onboarding_app_card);
  }
}
