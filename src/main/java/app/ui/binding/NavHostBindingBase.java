package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

/**
 * Base for a layout with an app bar above a FragmentContainerView, both inside a LinearLayout. It
 * holds views only and no bound variables.
 */
public abstract class NavHostBindingBase extends r2.r_2 {
    public final AppBarBinding appBar;
    public final FragmentContainerView navHostContainer;
    public final LinearLayout container;

    public NavHostBindingBase(r2.e_2 dataBindingComponent, View view, AppBarBinding appBarBinding, FragmentContainerView fragmentContainerView, LinearLayout linearLayout) {
        super(dataBindingComponent, view, 0);
        this.appBar = appBarBinding;
        this.navHostContainer = fragmentContainerView;
        this.container = linearLayout;
    }
}
