/*
 * Declares the public view fields and view-model holder for the fragment_premium_pro layout, plus
 * static helpers that inflate that layout or bind an existing view to it. Every helper ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_premium_pro layout id. The helpers
 * without a component argument pass DataBindingUtil's default component. A concrete subclass must
 * supply setViewModel along with the logic that pushes model values into these views, while
 * getViewModel returns whatever is stored in mViewModel.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentPremiumProBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actionContainer;
    @NonNull
    public final android.widget.ImageButton cancelButton;
    @NonNull
    public final android.widget.LinearLayout durationPickerContainer;
    @NonNull
    public final android.widget.LinearLayout featureContainer;
    @NonNull
    public final android.widget.TextView freeTrialInfoText;
    @NonNull
    public final android.widget.TextView fullAccessHeader;
    @NonNull
    public final android.widget.FrameLayout iconContainer;
    @NonNull
    public final android.widget.ImageView image;
    /**
     * monthly and yearly are bindings of included duration rows rather than plain views, so their
     * own views are reached through them.
     */
    @NonNull
    public final com.jalrezo.masterapp.databinding.ItemPremiumProDurationBinding monthly;
    @NonNull
    public final android.widget.TextView proBadge;
    @NonNull
    public final android.widget.TextView purchaseButton;
    @NonNull
    public final android.widget.ScrollView scrollableContent;
    @NonNull
    public final android.widget.TextView termsAndPrivacy;
    @NonNull
    public final android.widget.LinearLayout topContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topNavigationBar;
    @NonNull
    public final com.jalrezo.masterapp.databinding.ItemPremiumProDurationBinding yearly;
    /**
     * Holds the model for this binding. It may be null when none has been set.
     */
    @Bindable
    protected com.jalrezo.masterapp.iap.viewmodels.PremiumProViewModel mViewModel;

    /**
     * Stores each view it is given. _localFieldCount tells the superclass how many observables the
     * subclass will track.
     */
    protected FragmentPremiumProBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionContainer
        , android.widget.ImageButton cancelButton
        , android.widget.LinearLayout durationPickerContainer
        , android.widget.LinearLayout featureContainer
        , android.widget.TextView freeTrialInfoText
        , android.widget.TextView fullAccessHeader
        , android.widget.FrameLayout iconContainer
        , android.widget.ImageView image
        , com.jalrezo.masterapp.databinding.ItemPremiumProDurationBinding monthly
        , android.widget.TextView proBadge
        , android.widget.TextView purchaseButton
        , android.widget.ScrollView scrollableContent
        , android.widget.TextView termsAndPrivacy
        , android.widget.LinearLayout topContainer
        , androidx.constraintlayout.widget.ConstraintLayout topNavigationBar
        , com.jalrezo.masterapp.databinding.ItemPremiumProDurationBinding yearly
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.cancelButton = cancelButton;
        this.durationPickerContainer = durationPickerContainer;
        this.featureContainer = featureContainer;
        this.freeTrialInfoText = freeTrialInfoText;
        this.fullAccessHeader = fullAccessHeader;
        this.iconContainer = iconContainer;
        this.image = image;
        this.monthly = monthly;
        this.proBadge = proBadge;
        this.purchaseButton = purchaseButton;
        this.scrollableContent = scrollableContent;
        this.termsAndPrivacy = termsAndPrivacy;
        this.topContainer = topContainer;
        this.topNavigationBar = topNavigationBar;
        this.yearly = yearly;
    }
    public abstract void setViewModel(@Nullable com.jalrezo.masterapp.iap.viewmodels.PremiumProViewModel viewModel);
    @Nullable
    public com.jalrezo.masterapp.iap.viewmodels.PremiumProViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot true the inflated layout is added to root;
     * with false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentPremiumProBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes an explicit component in place of the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentPremiumProBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentPremiumProBinding>inflateInternal(inflater, com.jalrezo.masterapp.R.layout.fragment_premium_pro, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is not attached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static FragmentPremiumProBinding inflate(@NonNull android.view.LayoutInflater inflater) {
                return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
            }

    /**
     * Same as the parentless inflate, with an explicit component.
     */
    @Deprecated
    @NonNull
    public static FragmentPremiumProBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentPremiumProBinding>inflateInternal(inflater, com.jalrezo.masterapp.R.layout.fragment_premium_pro, null, false, component);
    }

    /**
     * Binds a view that is already inflated from fragment_premium_pro, using the default
     * component.
     */
    public static FragmentPremiumProBinding bind(@NonNull android.view.View view) {
                return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
            }

    @Deprecated
    public static FragmentPremiumProBinding bind(@NonNull android.view.View view,
        @Nullable Object component) {
        // Looks up the binding by the fragment_premium_pro layout id and casts the result to this
        // type.
        return (FragmentPremiumProBinding)bind(component, view, com.jalrezo.masterapp.R.layout.fragment_premium_pro);
    }
}
