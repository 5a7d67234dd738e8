/*
 * Declares the parts of the fragment_new_easy_dens_discount layout and the static overloads that
 * inflate or bind it. The parts are a close-button ImageView, a second ImageView, a LinearLayout,
 * a TextView field named primaryRoundButton, and the NewEasyDensDiscountViewModel slot. Overloads
 * without a component delegate to those with DataBindingUtil's default component. A concrete
 * subclass implements setViewModel.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.product_ads.viewmodels.NewEasyDensDiscountViewModel;

public abstract class FragmentNewEasyDensDiscountBinding extends ViewDataBinding {

    protected FragmentNewEasyDensDiscountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView closeButton, android.widget.ImageView
        fragmentNewEasyDensDiscountIv, android.widget.LinearLayout linearLayout2, android.widget.TextView
        primaryRoundButton) {
        // The count sizes the base class's observer slots; the views are stored after the super
        // call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.fragmentNewEasyDensDiscountIv = fragmentNewEasyDensDiscountIv;
        this.linearLayout2 = linearLayout2;
        this.primaryRoundButton = primaryRoundButton;
    }
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView fragmentNewEasyDensDiscountIv;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.TextView primaryRoundButton;
    @Bindable
    protected NewEasyDensDiscountViewModel mViewModel;

    public abstract void setViewModel(@Nullable NewEasyDensDiscountViewModel viewModel);

    @Nullable
    public NewEasyDensDiscountViewModel getViewModel() {
        // Returns null until setViewModel has been called with a model.
        return mViewModel;
    }

    @NonNull
    public static FragmentNewEasyDensDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewEasyDensDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
        return ViewDataBinding.<FragmentNewEasyDensDiscountBinding>inflateInternal(inflater, com.jalrezo.masterapp.R.layout.fragment_new_easy_dens_discount, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewEasyDensDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewEasyDensDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned tree is detached and has no container layout
        // parameters.
        return ViewDataBinding.<FragmentNewEasyDensDiscountBinding>inflateInternal(inflater, com.jalrezo.masterapp.R.layout.fragment_new_easy_dens_discount, null, false, component);
    }
    @NonNull
    public static FragmentNewEasyDensDiscountBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewEasyDensDiscountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_new_easy_dens_discount.
        return (FragmentNewEasyDensDiscountBinding)bind(component, view, com.jalrezo.masterapp.R.layout.fragment_new_easy_dens_discount);
    }
}
