/*
 * Declares the typed binding for the fragment_dma35_ad layout. It exposes the four views that have
 * ids as public final fields and holds the bindable Dma35AdViewModel, whose setter a concrete
 * subclass supplies. The static inflate and bind methods all end in ViewDataBinding with that one
 * layout resource; the shorter forms pass DataBindingUtil.getDefaultComponent().
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.product_ads.viewmodels.Dma35AdViewModel;

public abstract class FragmentDma35AdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dmaAdCloseButton;

  @NonNull
  public final ImageView fragmentDma35AdIv;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView primaryRoundButton;

  /**
   * Returned by getViewModel and written by the subclass setter, so it stays null until a view
   * model is set.
   */
  @Bindable
  protected Dma35AdViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the views are
   * stored as passed.
   */
  protected FragmentDma35AdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dmaAdCloseButton, ImageView fragmentDma35AdIv, LinearLayout linearLayout2,
      TextView primaryRoundButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dmaAdCloseButton = dmaAdCloseButton;
    this.fragmentDma35AdIv = fragmentDma35AdIv;
    this.linearLayout2 = linearLayout2;
    this.primaryRoundButton = primaryRoundButton;
  }

  public abstract void setViewModel(@Nullable Dma35AdViewModel viewModel);

  @Nullable
  public Dma35AdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDma35AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDma35AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDma35AdBinding>inflateInternal(inflater, R.layout.fragment_dma35_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDma35AdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDma35AdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentDma35AdBinding>inflateInternal(inflater, R.layout.fragment_dma35_ad, null, false, component);
  }

  @NonNull
  public static FragmentDma35AdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDma35AdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_dma35_ad layout; the result is cast to
    // this type.
    return (FragmentDma35AdBinding)bind(component, view, R.layout.fragment_dma35_ad);
  }
}
