/*
 * Base binding for a layout with header and footer LinearLayouts around a RecyclerView. It carries
 * two Boolean variables, and only expanded has an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout headerLayout;

	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final RecyclerView listView;

	@Nullable
	public Boolean expanded;

	public Boolean visibleState;

	public RecyclerBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout headerLayout, final LinearLayout footerLayout, final RecyclerView listView) {
		super(bindingComponent, root, 0);

		this.headerLayout = headerLayout;
		this.footerLayout = footerLayout;
		this.listView = listView;
	}

	public abstract void setExpanded(@Nullable Boolean value);
}
