/*
 * Declares the shared shape of the apps promotion binding. A subclass constructor hands the mapped
 * views to the protected constructor, which stores them in public final fields. The abstract
 * setters leave rebinding behaviour to the subclass, while the getters simply return the protected
 * fields those setters assign. The static inflate and bind overloads go through ViewDataBinding
 * with R.layout.fragment_apps_promotion and use DataBindingUtil's default component when none is
 * given.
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
import com.jalrezo.masterapp.settings.measurement_unit.more_units.viewmodels.AppsPromotionViewModel;

/**
 * Binding for fragment_apps_promotion. It holds five included promotion item layouts, each with
 * its own binding, plus the continue button. jalreZoApp, currentApp and viewModel are the
 * bindable variables.
 */
public abstract class FragmentAppsPromotionBinding extends ViewDataBinding {
  /**
   * Each promotion item is a whole child binding, so its root view is reached through getRoot, for
   * example brewMeister.getRoot().
   */
  @NonNull
  public final LayoutAppsPromotionItemBinding brewMeister;

  /**
   * A plain view with no binding of its own, exposed so the caller can attach its own click
   * handling.
   */
  @NonNull
  public final TextView continueButton;

  @NonNull
  public final LayoutAppsPromotionItemBinding labMeister;

  @NonNull
  public final LayoutAppsPromotionItemBinding proofMeister;

  @NonNull
  public final LayoutAppsPromotionItemBinding reefMeister;

  @NonNull
  public final LayoutAppsPromotionItemBinding wineMeister;

  /**
   * jalreZoApp and currentApp share the JalreZoApp type but are separate variables with
   * separate setters.
   */
  @Bindable
  protected JalreZoApp mJalreZoApp;

  /**
   * Stays null until setCurrentApp is called, and getCurrentApp returns it unchanged.
   */
  @Bindable
  protected JalreZoApp mCurrentApp;

  /**
   * Null until setViewModel is called, so getViewModel can return null.
   */
  @Bindable
  protected AppsPromotionViewModel mViewModel;

  /**
   * Subclass constructors must pass the item bindings in this exact parameter order, because each
   * one is stored by position.
   */
  protected FragmentAppsPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAppsPromotionItemBinding brewMeister, TextView continueButton,
      LayoutAppsPromotionItemBinding labMeister, LayoutAppsPromotionItemBinding proofMeister,
      LayoutAppsPromotionItemBinding reefMeister, LayoutAppsPromotionItemBinding wineMeister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brewMeister = brewMeister;
    this.continueButton = continueButton;
    this.labMeister = labMeister;
    this.proofMeister = proofMeister;
    this.reefMeister = reefMeister;
    this.wineMeister = wineMeister;
  }

  /**
   * Subclasses decide whether storing the value also requests a rebind.
   */
  public abstract void setJalreZoApp(@Nullable JalreZoApp jalreZoApp);

  @Nullable
  public JalreZoApp getJalreZoApp() {
    return mJalreZoApp;
  }

  public abstract void setCurrentApp(@Nullable JalreZoApp currentApp);

  @Nullable
  public JalreZoApp getCurrentApp() {
    return mCurrentApp;
  }

  public abstract void setViewModel(@Nullable AppsPromotionViewModel viewModel);

  @Nullable
  public AppsPromotionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and the view is attached to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentAppsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppsPromotionBinding>inflateInternal(inflater, R.layout.fragment_apps_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view
    // itself.
    return ViewDataBinding.<FragmentAppsPromotionBinding>inflateInternal(inflater, R.layout.fragment_apps_promotion, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentAppsPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppsPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppsPromotionBinding)bind(component, view, R.layout.fragment_apps_promotion);
  }
}
