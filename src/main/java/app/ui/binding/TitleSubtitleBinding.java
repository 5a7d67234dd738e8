/*
 * Abstract data-binding base for a title and detail text pair, bound from a BoundView item through
 * setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.feed.view.BoundView;

public abstract class TitleSubtitleBinding extends androidx.databinding.ViewDataBinding {

	public final TextView titleView;
	public final TextView detailView;

	public BoundView item;

	/**
	 * It is assigned 0 in the static block rather than in its declaration, so it is not a
	 * compile-time constant.
	 */
	public static final int DEFAULT_ORDER;

	static {
		DEFAULT_ORDER = 0;
	}

	public TitleSubtitleBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleView, TextView detailView) {
		super(_bindingComponent, _root, 0);
		this.titleView = titleView;
		this.detailView = detailView;
	}

	public abstract void setItem(BoundView item);
}
