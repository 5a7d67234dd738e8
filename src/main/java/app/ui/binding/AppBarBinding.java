/*
 * Holds an app bar layout and its toolbar child so callers can reach them as fields. bind() treats
 * the given view itself as the app bar, looks up the toolbar among its children by resource id,
 * and throws rather than return a holder whose toolbar is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.jalrezo.masterapp.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding {
    public final AppBarLayout rootView;
    public final Toolbar toolbar;

    public AppBarBinding(AppBarLayout appBarLayout, Toolbar toolbar) {
        this.rootView = appBarLayout;
        this.toolbar = toolbar;
    }

    public AppBarLayout getRoot() {
        return rootView;
    }

    public static AppBarBinding bind(View view) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        int toolbarId = R.id.toolbar;
        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, toolbarId);
        // The exception message carries the resource name of the missing id, so a layout without a
        // toolbar fails here, at bind time.
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(toolbarId)));
        }
        return new AppBarBinding(appBarLayout, toolbar);
    }
}
