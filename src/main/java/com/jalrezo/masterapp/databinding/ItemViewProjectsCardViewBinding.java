/*
 * Declares the binding type for the project card layout. It holds the included style-icon binding,
 * the root ConstraintLayout, the text container and the bindable view model, and leaves
 * setViewModel to a concrete subclass. Every static inflate and bind helper resolves to the
 * item_view_projects_card_view layout, and the overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel;

public abstract class ItemViewProjectsCardViewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutProjectStyleBinding imageView;

  @NonNull
  public final ConstraintLayout itemViewProjectsCardView;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, and it is null
   * until a model is set.
   */
  @Bindable
  protected ProjectsItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the view
   * arguments arrive already resolved from the mapped binding array.
   */
  protected ItemViewProjectsCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutProjectStyleBinding imageView, ConstraintLayout itemViewProjectsCardView,
      LinearLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.itemViewProjectsCardView = itemViewProjectsCardView;
    this.textContainer = textContainer;
  }

  public abstract void setViewModel(@Nullable ProjectsItemViewModel viewModel);

  @Nullable
  public ProjectsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemViewProjectsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewProjectsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the deprecated overloads let a
    // caller supply a specific binding component.
    return ViewDataBinding.<ItemViewProjectsCardViewBinding>inflateInternal(inflater, R.layout.item_view_projects_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewProjectsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewProjectsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ItemViewProjectsCardViewBinding>inflateInternal(inflater, R.layout.item_view_projects_card_view, null, false, component);
  }

  public static ItemViewProjectsCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewProjectsCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the card layout, using the given component.
    return (ItemViewProjectsCardViewBinding)bind(component, view, R.layout.item_view_projects_card_view);
  }
}
