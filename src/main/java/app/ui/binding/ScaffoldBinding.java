package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.measure2.MeasurementViewModel;

/**
 * Base for a layout bound to a MeasurementViewModel. toolbar and appBarLayout are binding objects,
 * not views, and every field is set once in the constructor.
 */
public abstract class ScaffoldBinding extends r2.r_2 {

	public MeasurementViewModel viewModel;
	public final ToolbarBinding toolbar;
	public final CoordinatorLayout coordinatorLayout;
	public final LinearLayout contentLayout;
	public final AppBarBinding appBarLayout;
	public final View backdrop;
	public final TextView statusView;
	public final TextView subtitleTextView;

	public ScaffoldBinding(r2.e_2 _bindingComponent, View _root, ToolbarBinding toolbar, CoordinatorLayout coordinatorLayout, LinearLayout contentLayout, AppBarBinding appBarLayout, View backdrop, TextView statusView, TextView subtitleTextView) {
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
