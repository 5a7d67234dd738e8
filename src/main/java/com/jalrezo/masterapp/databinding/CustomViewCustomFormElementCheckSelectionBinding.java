/*
 * Holds direct references to a check-selection row's RelativeLayout root, its image, its label and
 * its description text. The binding is built either by inflating the layout or by looking the
 * children up in an existing view. Both inflate overloads end in bind, which fails at once with
 * the missing view's resource name when a required child is not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrezo.masterapp.R;

public final class CustomViewCustomFormElementCheckSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customViewCustomFormElementCheckSelectionIv;

  @NonNull
  public final TextView customViewCustomFormElementCheckSelectionTv;

  @NonNull
  public final TextView description;

  private CustomViewCustomFormElementCheckSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customViewCustomFormElementCheckSelectionIv,
      @NonNull TextView customViewCustomFormElementCheckSelectionTv,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.customViewCustomFormElementCheckSelectionIv = customViewCustomFormElementCheckSelectionIv;
    this.customViewCustomFormElementCheckSelectionTv = customViewCustomFormElementCheckSelectionTv;
    this.description = description;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewCustomFormElementCheckSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewCustomFormElementCheckSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view still gets layout params from parent. It is added
    // afterwards only when attachToParent is true, and in that case parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.custom_view_custom_form_element_check_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewCustomFormElementCheckSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on the first missing child, and id still holds that child's id,
    // which the code after the block turns into a resource name for the error. All three children
    // are required, and the root must be a RelativeLayout or the cast fails.
    missingId: {
      id = R.id.custom_view_custom_form_element_check_selection_iv;
      ImageView customViewCustomFormElementCheckSelectionIv = ViewBindings.findChildViewById(rootView, id);
      if (customViewCustomFormElementCheckSelectionIv == null) {
        break missingId;
      }

      id = R.id.custom_view_custom_form_element_check_selection_tv;
      TextView customViewCustomFormElementCheckSelectionTv = ViewBindings.findChildViewById(rootView, id);
      if (customViewCustomFormElementCheckSelectionTv == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new CustomViewCustomFormElementCheckSelectionBinding((RelativeLayout) rootView,
          customViewCustomFormElementCheckSelectionIv, customViewCustomFormElementCheckSelectionTv,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
