/*
 * Base binding for a layout whose one bound view is a LinearLayout container, kept as a final
 * field; the 0 means the superclass tracks no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout container;

	public SingleLayoutBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout container) {
		super(bindingComponent, root, 0);
		this.container = container;
	}
}
