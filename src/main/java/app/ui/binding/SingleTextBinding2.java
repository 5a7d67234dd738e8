/*
 * Base binding for a layout with one TextView and a nullable text variable. The subclass decides
 * how text reaches the view, and the 0 means the superclass tracks no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

	@Nullable
	public String text;

	@NonNull
	public final TextView textView;

	public SingleTextBinding2(final DataBindingComponent bindingComponent, final View root, final TextView textView) {
		super(bindingComponent, root, 0);
		this.textView = textView;
	}
}
