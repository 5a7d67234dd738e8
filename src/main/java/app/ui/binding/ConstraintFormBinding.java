/*
 * Base binding for a ConstraintLayout row that holds a body LinearLayout plus a title and a
 * subtitle TextView. It carries six nullable variables: three strings, two Booleans and a
 * TextStyle, all null at start. Each variable has an abstract setter, so the concrete binding
 * decides how it is stored and which views it updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import style.TextStyle;

public abstract class ConstraintFormBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout bodyLayout;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final TextView subtitleView;

	@Nullable
	public String firstLine;

	@Nullable
	public String secondLine;

	@Nullable
	public String thirdLine;

	/**
	 * Boxed Booleans, so null is a possible value apart from true and false.
	 */
	@Nullable
	public Boolean checked;

	@Nullable
	public Boolean active;

	@Nullable
	public TextStyle item;

	@NonNull
	public final ConstraintLayout rootLayout;

	public ConstraintFormBinding(final View root, final LinearLayout bodyLayout, final TextView titleView, final TextView subtitleView, final ConstraintLayout rootLayout, final DataBindingComponent component) {
		// 0 means no observable fields are tracked, so changes arrive only through the setters.
		super(component, root, 0);
		this.rootLayout = rootLayout;
		this.bodyLayout = bodyLayout;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	public abstract void setFirstLine(@Nullable String firstLine);

	public abstract void setSecondLine(@Nullable String secondLine);

	public abstract void setThirdLine(@Nullable String thirdLine);

	public abstract void setChecked(@Nullable Boolean checked);

	public abstract void setActive(@Nullable Boolean active);

	public abstract void setItem(@Nullable TextStyle item);
}
