/*
 * Abstract binding for the initial measurement home view. It holds eight views taken from the
 * inflated layout and one MeasurementViewModel variable. The subclass constructor supplies the
 * views, and the subclass's setViewModel stores the model. The static bind helper attaches a
 * binding to an existing view using the default component and this layout id, then casts the
 * result to this type.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel;

/**
 * Binding for R.layout.layout_measurement_initial_home_view (generated code, written by hand): the views of the
 * first screen of the measure tab, before an instrument was ever connected.
 */
public abstract class LayoutMeasurementInitialHomeViewBinding extends ViewDataBinding {
    @NonNull
    public final View border;

    /**
     * A ConstraintLayout Barrier. It draws nothing and gives constraints a line placed along the
     * edge of the views it references.
     */
    @NonNull
    public final Barrier buttonBarrier;

    @NonNull
    public final TextView connectButton;

    /**
     * Together with contentScrollView, this is one of the two areas the layout holds: the
     * connecting area and the scrolling content.
     */
    @NonNull
    public final RelativeLayout connectingLayout;

    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final ImageView homeNoConnectionDevice;

    @NonNull
    public final TextView homeNoConnectionDevicesLearnmore;

    @NonNull
    public final TextView homeNoConnectionHelpTextview;

    @Bindable
    protected MeasurementViewModel mViewModel;

    /**
     * Three parameters are TextViews, so swapping connectButton, homeNoConnectionDevicesLearnmore
     * or homeNoConnectionHelpTextview in the subclass call still compiles but binds the wrong
     * fields. Keep the order exactly.
     */
    protected LayoutMeasurementInitialHomeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View border, Barrier buttonBarrier, TextView connectButton, RelativeLayout connectingLayout,
        NestedScrollView contentScrollView, ImageView homeNoConnectionDevice,
        TextView homeNoConnectionDevicesLearnmore, TextView homeNoConnectionHelpTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.buttonBarrier = buttonBarrier;
        this.connectButton = connectButton;
        this.connectingLayout = connectingLayout;
        this.contentScrollView = contentScrollView;
        this.homeNoConnectionDevice = homeNoConnectionDevice;
        this.homeNoConnectionDevicesLearnmore = homeNoConnectionDevicesLearnmore;
        this.homeNoConnectionHelpTextview = homeNoConnectionHelpTextview;
    }

    /**
     * Abstract. A subclass must store the model in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

    @Nullable
    public MeasurementViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Binding through the default component and this layout id. The cast expects the binding for
     * that layout to be this type.
     */
    public static LayoutMeasurementInitialHomeViewBinding bind(@NonNull View view) {
        return (LayoutMeasurementInitialHomeViewBinding) bind(DataBindingUtil.getDefaultComponent(), view,
            R.layout.layout_measurement_initial_home_view);
    }
}
