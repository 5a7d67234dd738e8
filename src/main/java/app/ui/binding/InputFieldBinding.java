/*
 * Abstract data-binding base for a configurable input row. It holds the MeasureUnitConfigViewModel
 * together with the title, subtitle, edit, hint, label, unit and counter views and the action
 * container, which implementations bind from the view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import config.MeasureUnitConfigViewModel;

public abstract class InputFieldBinding extends androidx.databinding.ViewDataBinding {

	public MeasureUnitConfigViewModel viewModel;
	public final TextView titleTextView;
	public final TextView subtitleTextView;
	public final EditText editText;
	public final TextView hintTextView;
	public final TextView labelView;
	public final TextView unitTextView;
	public final LinearLayout linearLayout;
	public final TextView counterView;

	public InputFieldBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleTextView, TextView subtitleTextView, EditText editText, TextView hintTextView, View dragHandle, TextView labelView, TextView unitTextView, LinearLayout actionContainer, TextView counterView) {
		// Reserves one observed slot, which an implementation can use to watch the view model.
		super(_bindingComponent, _root, 1);
		this.titleTextView = titleTextView;
		this.subtitleTextView = subtitleTextView;
		this.editText = editText;
		this.hintTextView = hintTextView;
		this.labelView = labelView;
		this.unitTextView = unitTextView;
		// The action container is exposed under the name linearLayout.
		this.linearLayout = actionContainer;
		this.counterView = counterView;
	}
}
