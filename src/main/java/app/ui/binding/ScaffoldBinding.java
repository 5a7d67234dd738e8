/*
 * Abstract data-binding base for a screen scaffold. It holds a MeasurementViewModel together with
 * the nested toolbar and app bar bindings, the coordinator and content layouts, a backdrop and two
 * text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.measure2.MeasurementViewModel;

public abstract class ScaffoldBinding extends androidx.databinding.ViewDataBinding {

	public MeasurementViewModel viewModel;
	public final ToolbarBindingBase toolbar;
	public final CoordinatorLayout coordinatorLayout;
	public final LinearLayout contentLayout;
	public final AppBarBinding appBarLayout;
	public final View backdrop;
	public final TextView statusView;
	public final TextView subtitleTextView;

	public ScaffoldBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ToolbarBindingBase toolbar, CoordinatorLayout coordinatorLayout, LinearLayout contentLayout, AppBarBinding appBarLayout, View backdrop, TextView statusView, TextView subtitleTextView) {
		// Reserves eight observed slots for an implementation's registrations.
		super(_bindingComponent, _root, 8);
		this.toolbar = toolbar;
		this.coordinatorLayout = coordinatorLayout;
		this.contentLayout = contentLayout;
		this.appBarLayout = appBarLayout;
		this.backdrop = backdrop;
		this.statusView = statusView;
		this.subtitleTextView = subtitleTextView;
	}
}
