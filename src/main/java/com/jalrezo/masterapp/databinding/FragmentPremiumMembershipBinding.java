/*
 * Gives the premium membership screen typed access to its close icon, the two divider views, the
 * text between them and the two subscribe buttons, plus the view model variable. inflate creates a
 * binding from fragment_premium_membership, and bind wraps a view already inflated from it. The
 * subclass implements setViewModel and applies the model.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.iap.viewmodels.PremiumMembershipViewModel;

/**
 * Generated-style binding base for R.layout.fragment_premium_membership (written by hand): the views the
 * fragment reaches by id and the view model variable that FragmentPremiumMembershipBindingImpl binds.
 */
public abstract class FragmentPremiumMembershipBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so each field keeps pointing at the view it was given.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Declared as plain View, so only View methods are available on these two without a cast.
   */
  @NonNull
  public final View fragmentPremiumMembershipOrDividor1;

  @NonNull
  public final View fragmentPremiumMembershipOrDividor2;

  @NonNull
  public final TextView fragmentPremiumMembershipOrTv;

  @NonNull
  public final TextView subscribeMonthlyButton;

  @NonNull
  public final TextView tryAndSubscribeButton;

  @Bindable
  protected PremiumMembershipViewModel mViewModel;

  /**
   * Each argument goes to the field of the same name, so a subclass must pass the views in exactly
   * this order.
   */
  protected FragmentPremiumMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, View fragmentPremiumMembershipOrDividor1, View fragmentPremiumMembershipOrDividor2,
      TextView fragmentPremiumMembershipOrTv, TextView subscribeMonthlyButton, TextView tryAndSubscribeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.fragmentPremiumMembershipOrDividor1 = fragmentPremiumMembershipOrDividor1;
    this.fragmentPremiumMembershipOrDividor2 = fragmentPremiumMembershipOrDividor2;
    this.fragmentPremiumMembershipOrTv = fragmentPremiumMembershipOrTv;
    this.subscribeMonthlyButton = subscribeMonthlyButton;
    this.tryAndSubscribeButton = tryAndSubscribeButton;
  }

  public abstract void setViewModel(@Nullable PremiumMembershipViewModel viewModel);

  @Nullable
  public PremiumMembershipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentPremiumMembershipBinding>inflateInternal(inflater, R.layout.fragment_premium_membership, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view inflated from fragment_premium_membership using the default component; the
   * library's return type is cast to this class.
   */
  public static FragmentPremiumMembershipBinding bind(@NonNull View view) {
    return (FragmentPremiumMembershipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_premium_membership);
  }
}
