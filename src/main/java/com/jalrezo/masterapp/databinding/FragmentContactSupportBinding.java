/*
 * Declares the binding type for the contact support form: it keeps final references to the name,
 * email and subject fields, the analytics checkbox, the submit and close buttons, the gallery
 * fragment container and the top navigation bar, along with the bindable ContactSupportViewModel.
 * Callers create it with inflate or attach it to an existing view with bind, both tied to
 * fragment_contact_support. They then hand over the view model through the abstract setViewModel,
 * which a subclass implements. The view fields are assigned once in the constructor, so later code
 * reads the same view objects for the life of the binding.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public abstract class FragmentContactSupportBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton closeBtn;
    @NonNull
    public final android.widget.ScrollView container;
    @NonNull
    public final android.widget.EditText email;
    @NonNull
    public final android.widget.RelativeLayout fragmentContactSupportTopNavBar;
    /**
     * Binding of the included shadow layout, so its own views are reached through this object
     * rather than as direct fields.
     */
    @NonNull
    public final com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding fragmentContactSupportTopNavBarShadow;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView galleryFragmentContainer;
    @NonNull
    public final android.widget.LinearLayout inputSection;
    @NonNull
    public final android.widget.TextView layoutTopNavigationTitle;
    @NonNull
    public final android.widget.EditText name;
    @NonNull
    public final android.widget.CheckBox shareAnalyticsCheckbox;
    @NonNull
    public final android.widget.EditText subject;
    @NonNull
    public final android.widget.TextView submitButton;
    /**
     * Holds whatever setViewModel last stored; getViewModel returns it, possibly null.
     */
    @Bindable
    protected com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel mViewModel;

    /**
     * The parameters arrive in the same order as the fields are declared and are stored unchanged.
     * _localFieldCount goes to the superclass as the number of observer slots.
     */
    protected FragmentContactSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeBtn
        , android.widget.ScrollView container
        , android.widget.EditText email
        , android.widget.RelativeLayout fragmentContactSupportTopNavBar
        , com.jalrezo.masterapp.databinding.CustomViewTopNavigationBarShadowBinding fragmentContactSupportTopNavBarShadow
        , androidx.fragment.app.FragmentContainerView galleryFragmentContainer
        , android.widget.LinearLayout inputSection
        , android.widget.TextView layoutTopNavigationTitle
        , android.widget.EditText name
        , android.widget.CheckBox shareAnalyticsCheckbox
        , android.widget.EditText subject
        , android.widget.TextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.container = container;
        this.email = email;
        this.fragmentContactSupportTopNavBar = fragmentContactSupportTopNavBar;
        this.fragmentContactSupportTopNavBarShadow = fragmentContactSupportTopNavBarShadow;
        this.galleryFragmentContainer = galleryFragmentContainer;
        this.inputSection = inputSection;
        this.layoutTopNavigationTitle = layoutTopNavigationTitle;
        this.name = name;
        this.shareAnalyticsCheckbox = shareAnalyticsCheckbox;
        this.subject = subject;
        this.submitButton = submitButton;
    }
    public abstract void setViewModel(@Nullable com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel viewModel);
    @Nullable
    public com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the library default component; attachToRoot controls whether the inflated view is added
     * to root.
     */
    @NonNull
    public static FragmentContactSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContactSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_contact_support and returns the binding for its root.
        return ViewDataBinding.<FragmentContactSupportBinding>inflateInternal(inflater, R.layout.fragment_contact_support, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentContactSupportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContactSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentContactSupportBinding>inflateInternal(inflater, R.layout.fragment_contact_support, null, false, component);
    }
    /**
     * The given view must be the root of a fragment_contact_support layout; the result is cast to
     * this type.
     */
    public static FragmentContactSupportBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContactSupportBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentContactSupportBinding)bind(component, view, R.layout.fragment_contact_support);
    }
}
