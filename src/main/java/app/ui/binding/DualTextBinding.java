/*
 * Base binding for a layout with a title and a subtitle TextView, carrying nullable strings and
 * Booleans plus an int count. Only hint, subtitle, title and enabled have abstract setters; count
 * and visible have none declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

	public static final int emptyFlag = 0;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	@Nullable
	public String title;

	/**
	 * A primitive int, so it starts at 0 rather than null, unlike the other variables.
	 */
	public int count;

	@Nullable
	public String hint;

	@Nullable
	public String subtitle;

	@Nullable
	public Boolean enabled;

	@Nullable
	public Boolean visible;

	public DualTextBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleView, final TextView subtitleView) {
		super(bindingComponent, root, 0);

		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	public abstract void setHint(@Nullable String title);

	public abstract void setSubtitle(@Nullable String title);

	public abstract void setTitle(@Nullable String title);

	public abstract void setEnabled(@Nullable Boolean enabled);
}
