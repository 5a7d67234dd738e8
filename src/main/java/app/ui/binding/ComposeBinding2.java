/*
 * Base binding for a layout whose one bound view is a ComposeView, kept as a final field; the 0
 * means the superclass tracks no observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding2 extends ViewDataBinding {

	@NonNull
	public final ComposeView composeView;

	public ComposeBinding2(final DataBindingComponent bindingComponent, final View root, final ComposeView composeView) {
		super(bindingComponent, root, 0);
		this.composeView = composeView;
	}
}
