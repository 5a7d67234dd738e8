/*
 * Binds the custom_view_apps_promotion_unit_item layout: a LinearLayout root holding an ImageView
 * and a TextView that are found by id. inflate builds the view tree and passes it to bind. bind
 * looks up both children and throws NullPointerException if either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrezo.masterapp.R;

/**
 * View binding of custom_view_apps_promotion_unit_item (generated form).
 */
public final class CustomViewAppsPromotionUnitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView textView;

  private CustomViewAppsPromotionUnitItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAppsPromotionUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.custom_view_apps_promotion_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAppsPromotionUnitItemBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up. If textView is missing, the message names
    // R.id.textView rather than R.id.imageView.
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView != null) {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new CustomViewAppsPromotionUnitItemBinding((LinearLayout) rootView, imageView, textView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
