/*
 * Declares the view references and the two bindable variables of the info bottom sheet layout,
 * plus static factories that inflate R.layout.fragment_info_bottom_sheet or bind an existing view.
 * A concrete subclass passes the mapped views to the constructor and implements both setters, and
 * the getters return what those setters stored.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.custom_views.bottom_sheets.InfoBottomSheetModel;
import com.jalrezo.masterapp.custom_views.bottom_sheets.viewmodels.InfoBottomSheetViewModel;

public abstract class FragmentInfoBottomSheetBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from views the subclass has already
   * looked up.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardContainer;

  @NonNull
  public final RelativeLayout closeContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewOSIcons;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView title;

  /**
   * Both variables are written only by the subclass setters, which also schedule a rebind; either
   * may be null.
   */
  @Bindable
  protected InfoBottomSheetViewModel mViewModel;

  @Bindable
  protected InfoBottomSheetModel mInfoModel;

  protected FragmentInfoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardContainer, RelativeLayout closeContainer,
      TextView description, ImageView imageView, ImageView imageViewOSIcons,
      TextView primaryButton, RelativeLayout rootContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.closeContainer = closeContainer;
    this.description = description;
    this.imageView = imageView;
    this.imageViewOSIcons = imageViewOSIcons;
    this.primaryButton = primaryButton;
    this.rootContainer = rootContainer;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable InfoBottomSheetViewModel viewModel);

  @Nullable
  public InfoBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setInfoModel(@Nullable InfoBottomSheetModel infoModel);

  @Nullable
  public InfoBottomSheetModel getInfoModel() {
    return mInfoModel;
  }

  @NonNull
  public static FragmentInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil to the variant below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component through to inflateInternal together with this sheet's layout
    // id.
    return ViewDataBinding.<FragmentInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_info_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_info_bottom_sheet, null, false, component);
  }

  public static FragmentInfoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, since the result of bind is cast straight to this type.
    return (FragmentInfoBottomSheetBinding)bind(component, view, R.layout.fragment_info_bottom_sheet);
  }
}
