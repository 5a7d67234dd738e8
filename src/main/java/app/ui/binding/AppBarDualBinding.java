/*
 * Wraps an app bar layout and its toolbar the same way as the single app bar holder, but exposes
 * the layout under two fields. bind() casts the view, looks up the toolbar by id, and throws if it
 * is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.jalrezo.masterapp.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarDualBinding {
    public final AppBarLayout appBar;
    public final AppBarLayout rootView;
    public final Toolbar toolbar;

    public AppBarDualBinding(AppBarLayout appBarLayout, AppBarLayout appBarLayout2, Toolbar toolbar) {
        this.rootView = appBarLayout;
        this.appBar = appBarLayout2;
        this.toolbar = toolbar;
    }

    public static AppBarDualBinding bind(View view) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        int toolbarId = R.id.toolbar;
        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, toolbarId);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(toolbarId)));
        }
        // The root view is passed twice, so a holder made by bind() has rootView and appBar
        // pointing at the same layout object.
        return new AppBarDualBinding(appBarLayout, appBarLayout, toolbar);
    }
}
