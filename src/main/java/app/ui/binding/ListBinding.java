/*
 * Base binding for a list shown through an adapter. It holds a raw List of items, the adapter
 * interface that renders them and a Function1 callback, all null until set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface;

import kotlin.jvm.functions.Function1;

public abstract class ListBinding extends ViewDataBinding {

	@Nullable
	public List items;
	@Nullable
	public CustomSegmentControlInterface itemAdapter;
	@Nullable
	public Function1 selection;

	public ListBinding(final Object bindingComponent, final View root, final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
