/*
 * Abstract binding for the top navigation bar. It holds ten view references and the
 * MainActivityViewModel variable. The constructor only stores the views it is given, all of them
 * already found in the root. setViewModel is left to a subclass, and getViewModel returns the
 * field that setter fills, which is null until it runs.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.MainActivityViewModel;

/**
 * Generated base of layout_top_navigation's binding: its views and the viewModel variable.
 */
public abstract class LayoutTopNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton layoutTopNavigationBackButtonIv;

  @NonNull
  public final LinearLayout layoutTopNavigationButtonContainer;

  /**
   * The device selector container holds two entries, EasyDens and Smart-Ref. Each entry has its
   * own LinearLayout container and TextView label in the fields that follow.
   */
  @NonNull
  public final LinearLayout layoutTopNavigationDeviceSelectorContainer;

  @NonNull
  public final LinearLayout layoutTopNavigationDeviceSelectorEasydensContainer;

  @NonNull
  public final TextView layoutTopNavigationDeviceSelectorEasydensTv;

  @NonNull
  public final LinearLayout layoutTopNavigationDeviceSelectorSmartrefContainer;

  @NonNull
  public final TextView layoutTopNavigationDeviceSelectorSmartrefTv;

  /**
   * One of two ImageButtons in the bar, beside the back button. Their fields differ only in name,
   * so take care when wiring either one.
   */
  @NonNull
  public final ImageButton layoutTopNavigationPrimaryButtonIv;

  @NonNull
  public final TextView layoutTopNavigationTitle;

  /**
   * A RelativeLayout from the layout, exposed under the name given here.
   */
  @NonNull
  public final RelativeLayout relativeLayout2;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * There are several parameters of the same type: two ImageButtons, four LinearLayouts and three
   * TextViews. A swapped argument in the subclass call compiles but binds the wrong view, so the
   * order must match the field assignments below.
   */
  protected LayoutTopNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton layoutTopNavigationBackButtonIv, LinearLayout layoutTopNavigationButtonContainer,
      LinearLayout layoutTopNavigationDeviceSelectorContainer,
      LinearLayout layoutTopNavigationDeviceSelectorEasydensContainer,
      TextView layoutTopNavigationDeviceSelectorEasydensTv,
      LinearLayout layoutTopNavigationDeviceSelectorSmartrefContainer,
      TextView layoutTopNavigationDeviceSelectorSmartrefTv, ImageButton layoutTopNavigationPrimaryButtonIv,
      TextView layoutTopNavigationTitle, RelativeLayout relativeLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopNavigationBackButtonIv = layoutTopNavigationBackButtonIv;
    this.layoutTopNavigationButtonContainer = layoutTopNavigationButtonContainer;
    this.layoutTopNavigationDeviceSelectorContainer = layoutTopNavigationDeviceSelectorContainer;
    this.layoutTopNavigationDeviceSelectorEasydensContainer = layoutTopNavigationDeviceSelectorEasydensContainer;
    this.layoutTopNavigationDeviceSelectorEasydensTv = layoutTopNavigationDeviceSelectorEasydensTv;
    this.layoutTopNavigationDeviceSelectorSmartrefContainer = layoutTopNavigationDeviceSelectorSmartrefContainer;
    this.layoutTopNavigationDeviceSelectorSmartrefTv = layoutTopNavigationDeviceSelectorSmartrefTv;
    this.layoutTopNavigationPrimaryButtonIv = layoutTopNavigationPrimaryButtonIv;
    this.layoutTopNavigationTitle = layoutTopNavigationTitle;
    this.relativeLayout2 = relativeLayout2;
  }

  /**
   * Abstract. Scheduling a rebind and storing the model in mViewModel are both up to the subclass.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  /**
   * Returns only the stored field and reads nothing from the views.
   */
  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }
}
