/*
 * Declares the typed handle for the ABV onboarding layout: final fields for each view with an id,
 * plus static factories that inflate the layout or bind an existing view. One field is a nested
 * binding for an included top-bar shadow layout. It declares no bindable variables, so nothing in
 * it writes to the views; callers work with them through the public fields. All factories pass the
 * same layout resource to ViewDataBinding.inflateInternal or bind.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public abstract class FragmentOnboardingAbvBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view, for the included layout; its root view is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final CustomViewTopNavigationBarShadowBinding activityMainTopNavigationBarShadow;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView easydens;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final TextView layoutTopNavigationTitle;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final ImageView smartref;

  @NonNull
  public final ScrollView textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topNavigationBar;

  /**
   * Each argument is stored once and never changed. The caller must pass views from this layout in
   * the stated order, since several share a type and a swap would still compile.
   */
  protected FragmentOnboardingAbvBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      CustomViewTopNavigationBarShadowBinding activityMainTopNavigationBarShadow,
      LinearLayout buttonContainer, TextView buyButton, ImageButton cancelButton,
      TextView continueButton, TextView description, ImageView easydens,
      ConstraintLayout imageContainer, TextView layoutTopNavigationTitle, ImageView plus,
      ImageView smartref, ScrollView textContainer, TextView title,
      ConstraintLayout topNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainTopNavigationBarShadow = activityMainTopNavigationBarShadow;
    this.buttonContainer = buttonContainer;
    this.buyButton = buyButton;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.description = description;
    this.easydens = easydens;
    this.imageContainer = imageContainer;
    this.layoutTopNavigationTitle = layoutTopNavigationTitle;
    this.plus = plus;
    this.smartref = smartref;
    this.textContainer = textContainer;
    this.title = title;
    this.topNavigationBar = topNavigationBar;
  }

  @NonNull
  public static FragmentOnboardingAbvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Following LayoutInflater, root supplies layout params and
    // becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingAbvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingAbvBinding>inflateInternal(inflater, R.layout.fragment_onboarding_abv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingAbvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingAbvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingAbvBinding>inflateInternal(inflater, R.layout.fragment_onboarding_abv, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingAbvBinding bind(@NonNull View view) {
    // Meant for a view already inflated from fragment_onboarding_abv. The binding is looked up for
    // that layout id and cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingAbvBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOnboardingAbvBinding)bind(component, view, R.layout.fragment_onboarding_abv);
  }
}
