/*
 * Binds the custom_view_top_navigation_bar_shadow layout, whose only view is its root. inflate
 * builds that view unattached and adds it to parent when asked. It then passes the view to bind,
 * which rejects only a null view.
 */
package com.jalrezo.masterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrezo.masterapp.R;

/**
 * View binding of custom_view_top_navigation_bar_shadow (generated in the build that made the
 * data-binding classes; written by hand): the shadow under a top navigation bar, a single view.
 */
public final class CustomViewTopNavigationBarShadowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CustomViewTopNavigationBarShadowBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomViewTopNavigationBarShadowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.custom_view_top_navigation_bar_shadow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewTopNavigationBarShadowBinding bind(@NonNull View rootView) {
        // No children are looked up, so any non-null View is accepted as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CustomViewTopNavigationBarShadowBinding(rootView);
    }
}
