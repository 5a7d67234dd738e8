/*
 * Abstract data-binding base pairing a nested scroll view with a header binding. The constructor
 * stores the binding passed as toolbar in header and keeps no reference to linearLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollableContentBinding extends androidx.databinding.ViewDataBinding {

	public final RecyclerBinding header;
	public final NestedScrollView nestedScrollView;

	public ScrollableContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
									View linearLayout, RecyclerBinding toolbar,
									NestedScrollView nestedScrollView) {
		super(bindingComponent, root, 1);
		this.header = toolbar;
		this.nestedScrollView = nestedScrollView;
	}
}
