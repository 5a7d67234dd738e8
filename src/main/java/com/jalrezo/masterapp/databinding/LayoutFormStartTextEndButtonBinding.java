/*
 * Holds the four bindable values for a row with text at the start and a button at the end: the
 * text, the button label, and processing and disabled flags. It keeps no view references, and the
 * constructor only passes the binding component, root and local-field count up. The setters are
 * abstract, so a subclass must store into the protected fields for the getters to return the
 * values. The static inflate and bind methods all resolve to the layout_form_start_text_end_button
 * resource.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public abstract class LayoutFormStartTextEndButtonBinding extends ViewDataBinding {
  @Bindable
  protected String mTextElement;
  @Bindable
  protected String mTextButton;
  /**
   * Boxed, so null is possible alongside true and false.
   */
  @Bindable
  protected Boolean mProcessing;
  @Bindable
  protected Boolean mDisabled;

  protected LayoutFormStartTextEndButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTextElement(@Nullable String textElement);

  @Nullable
  public String getTextElement() {
    return mTextElement;
  }

  public abstract void setTextButton(@Nullable String textButton);

  @Nullable
  public String getTextButton() {
    return mTextButton;
  }

  public abstract void setProcessing(@Nullable Boolean processing);

  @Nullable
  public Boolean getProcessing() {
    return mProcessing;
  }

  public abstract void setDisabled(@Nullable Boolean disabled);

  @Nullable
  public Boolean getDisabled() {
    return mDisabled;
  }

  @NonNull
  public static LayoutFormStartTextEndButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormStartTextEndButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding inflated from this layout, added to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutFormStartTextEndButtonBinding>inflateInternal(inflater, R.layout.layout_form_start_text_end_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFormStartTextEndButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormStartTextEndButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFormStartTextEndButtonBinding>inflateInternal(inflater, R.layout.layout_form_start_text_end_button, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the view must be the root of this layout.
   */
  public static LayoutFormStartTextEndButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFormStartTextEndButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutFormStartTextEndButtonBinding)bind(component, view, R.layout.layout_form_start_text_end_button);
  }
}
