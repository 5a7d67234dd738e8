/*
 * Base holder exposing the app bar holder, the fragment container hosting navigation and the
 * container layout as fixed fields, with nothing observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

public abstract class NavHostBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppBarBinding appBar;
    public final FragmentContainerView navHostContainer;
    public final LinearLayout container;

    public NavHostBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, AppBarBinding appBarBinding, FragmentContainerView fragmentContainerView, LinearLayout linearLayout) {
        // Zero local fields, so no observable is registered.
        super(dataBindingComponent, view, 0);
        this.appBar = appBarBinding;
        this.navHostContainer = fragmentContainerView;
        this.container = linearLayout;
    }
}
