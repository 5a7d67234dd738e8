/*
 * Pans the chart's axes from touch drags and flings. onDown decides from the down point whether
 * this gesture pans, and onScroll then moves the axes by each scroll distance. onFling starts a
 * Scroller, and after every render onRenderSurfaceRendered feeds the distance moved since the last
 * frame into panBy until the fling ends. The Scroller is created in attachTo and cleared in
 * detach, so the touch handlers rely on the modifier being attached.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import axes.Axis;
import axes.NumericAxis;

import com.ixvevio.charting.visuals.rendering.RenderHost;
import com.ixvevio.core.utility.touch.TouchState;

import chart.ChartSurface;
import chart.DefaultChartSurface;
import chart.LayoutChartSurface;

import core.UpdateSuspension;

import services.ServiceContainer;

public final class t_2 extends DragBaseModifier {
    public Scroller scroller;
    /**
     * Last Scroller position already applied to the axes; each frame pans by the distance from
     * here to the current position.
     */
    public int flingStartX;
    public int flingStartY;
    /**
     * Set by onDown and read by onScroll and onFling, so it gates every later event of the same
     * gesture.
     */
    public boolean isPanning;

    /**
     * Default 3 pans both directions; 2 leaves the X axes alone; 1 skips scrolling the Y axes and
     * instead, if refreshAfterPan is set, calls zoomTo with a null target.
     */
    public int panMode;
    public int xAxisDragMode;
    public final int xSensitivity;
    public int yAxisDragMode;
    public final int ySensitivity;
    public boolean refreshAfterPan;

    public t_2() {
        panMode = 3;
        xAxisDragMode = 1;
        yAxisDragMode = 1;
        xSensitivity = 1;
        ySensitivity = 1;
        refreshAfterPan = true;
    }

    @Override
    public void attachTo(final ServiceContainer services) {
        super.attachTo(services);
        scroller = new Scroller(getParentSurface().getContext(), new DecelerateInterpolator());
    }

    public void panBy(final float dx, final float dy) {
        final ChartSurface parentSurface = getParentSurface();
        // One suspension wraps all axis changes, and the finally block ends it even if an axis
        // throws.
        final UpdateSuspension suspension = new UpdateSuspension((LayoutChartSurface) parentSurface);

        try {
            // pan mode 2 leaves the X axes untouched
            if (panMode != 2) {
                // The first X axis sets the reference orientation, and only X axes with that same
                // orientation scroll; a horizontal one takes -dx and a vertical one -dy.
                final boolean horizontal = ((NumericAxis) getXAxis()).isHorizontal();
                for (final Axis xAxis : getXAxes()) {
                    final NumericAxis numericAxis = (NumericAxis) xAxis;
                    if (numericAxis.isHorizontal() == horizontal) {
                        numericAxis.scrollBy(horizontal ? -dx : -dy, xAxisDragMode , xSensitivity);
                    }
                }
            }
            // pan mode 1 refreshes the zoom instead of scrolling the Y axes
            if (panMode == 1) {
                if (refreshAfterPan) {
                    (((DefaultChartSurface) parentSurface).zoomAnimator).zoomTo(null, 0);
                }
            } else {
                for (final Axis yAxis : getYAxes()) {
                    final NumericAxis numericAxis = (NumericAxis) yAxis;
                    // Y axes use the opposite sign to X axes, and each picks dx or dy from its own
                    // orientation.
                    numericAxis.scrollBy(numericAxis.isHorizontal() ? dx : dy, yAxisDragMode , ySensitivity);
                }
            }
        } finally {
            suspension.dispose();
        }
    }

    @Override
    public void detach() {
        super.detach();
        scroller = null;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        // A new touch stops any fling still running, so the chart halts under the finger.
        scroller.forceFinished(true);

        ChartSurface parentSurface = getParentSurface();
        if (parentSurface != null) {
            TouchState touchState1 = touchState;
            final MotionEvent downEvent = touchState1.downEvent;
            // Panning starts only if a down event exists and lies inside the modifier surface,
            // allowing the touch hit tolerance; the result is returned so the gesture is claimed
            // only then.
            isPanning = downEvent != null && ((DefaultChartSurface) parentSurface).getModifierSurface().isPointWithinBounds(downEvent.getX(), downEvent.getY(), touchState1.hitTolerance);
        } else {
            isPanning = false;
        }

        return isPanning;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        if (!isPanning) {
            return false;
        }

        // Integer.MIN_VALUE and Integer.MAX_VALUE as bounds keep the fling from ever clamping, and
        // it starts at the first event's rounded position.
        scroller.fling(Math.round(e1.getX()), Math.round(e1.getY()), Math.round(velocityX), Math.round(velocityY), Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);

        // computeScrollOffset is true while the fling still runs, and its start position becomes
        // the baseline for the per-frame deltas.
        if (scroller.computeScrollOffset()) {
            flingStartX = scroller.getStartX();
            flingStartY = scroller.getStartY();

            return true;
        }

        return false;
    }

    @Override
    public void onRenderSurfaceRendered(RenderHost renderHost) {
        super.onRenderSurfaceRendered(renderHost);

        // The null check covers a render after detach has cleared the Scroller.
        if (scroller != null && scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // With flingStartX 100 and current X 130, this pans by -30, the same sign a 30-pixel
            // rightward drag gives onScroll.
            panBy(flingStartX - x, flingStartY - y);
            flingStartX = x;
            flingStartY = y;
        }
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        if (isPanning) {
            panBy(distanceX, distanceY);

            return true;
        }

        return false;
    }
}
