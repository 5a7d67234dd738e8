/*
 * Base holder for the Compose screen layout. It stores the app bar holder, the Compose view and
 * the container as fixed fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppBarBinding appBar;
    public final LinearLayout container;
    public final ComposeView composeView;

    public ComposeBindingBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, AppBarBinding appBarBinding, ComposeView composeView, LinearLayout linearLayout) {
        // Zero local fields means this binding observes nothing.
        super(dataBindingComponent, view, 0);
        this.appBar = appBarBinding;
        this.composeView = composeView;
        this.container = linearLayout;
    }
}
