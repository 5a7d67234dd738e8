/*
 * Abstract data-binding base holding a MeasureItem view model, a toggled flag, and status and
 * subtitle text views, with no observed slots. setViewModel is left to implementations.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.ui.measure.MeasureItem;

public abstract class ValueBinding extends androidx.databinding.ViewDataBinding {

	/**
	 * Assigned in the static block, so it is not a compile-time constant.
	 */
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	public MeasureItem viewModel;
	public Boolean toggled;
	public final TextView statusView;
	public final TextView subtitleTextView;

	public ValueBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView statusView, TextView subtitleTextView) {
		super(_bindingComponent, _root, 0);
		this.statusView = statusView;
		this.subtitleTextView = subtitleTextView;
	}

	public abstract void setViewModel(MeasureItem viewModel);
}
