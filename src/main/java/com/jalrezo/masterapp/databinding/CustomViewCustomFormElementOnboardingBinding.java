/*
 * Declares the views of the custom_view_custom_form_element_onboarding layout and the bindable
 * JalreZoApp it displays. The views are a LinearLayout row, a CustomFormElementDivider, an icon
 * and a title. setJalreZoApp is left to a concrete subclass. getJalreZoApp returns mJalreZoApp as
 * it stands, which is null until something assigns it. inflate goes through DataBindingUtil, so
 * the object returned is whichever subclass the registered mappers build for this layout id.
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
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider;
import com.jalrezo.masterapp.enums.JalreZoApp;

/**
 * Base binding of custom_view_custom_form_element_onboarding (one app row of the onboarding list), written from its
 * Impl and its adapter: the row, its divider, icon and title, and the app it shows (variable 5).
 */
public abstract class CustomViewCustomFormElementOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout customViewCustomFormElementOnboarding;
    @NonNull
    public final CustomFormElementDivider divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @Bindable
    protected JalreZoApp mJalreZoApp;

    protected CustomViewCustomFormElementOnboardingBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout customViewCustomFormElementOnboarding, CustomFormElementDivider divider, ImageView icon, TextView title) {
        // localFieldCount goes on to ViewDataBinding, which sizes its tracking of observed fields
        // by it.
        super(bindingComponent, root, localFieldCount);
        this.customViewCustomFormElementOnboarding = customViewCustomFormElementOnboarding;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setJalreZoApp(@Nullable JalreZoApp jalreZoApp);

    @Nullable
    public JalreZoApp getJalreZoApp() {
        return mJalreZoApp;
    }

    @NonNull
    public static CustomViewCustomFormElementOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil asks the registered mappers to build a binding for this layout id and
        // returns their result cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.custom_view_custom_form_element_onboarding, root, attachToRoot);
    }
}
