/*
 * Zooms the parent chart to its extents when one chosen gesture occurs. gestureAction picks the
 * gesture, and each gesture handler calls zoomExtents only when its own code matches. zoomExtents
 * then picks one of three zoom paths from zoomMode and takes its duration from animated. The
 * surface and its zoomAnimator are read on each call, so nothing is cached between gestures.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.charting.modifiers.behaviors.InteractionState;

import chart.ChartSurface;
import chart.DefaultChartSurface;

import util.CollectionUtil;

import zoom.ZoomAnimator;

import core.UpdateSuspension;

public final class s_2 extends DragBaseModifier {
    /**
     * Picks the triggering gesture: 1 is a confirmed single tap, 2 a double tap, 3 a long press
     * and 4 a fling; any other value makes every handler ignore its gesture.
     */
    public int gestureAction;

    /**
     * 3 zooms to computed extents, 2 calls zoomTo with a null target, and any other value only
     * computes extents.
     */
    public int zoomMode;
    /**
     * True gives a 500 ms zoom, false gives 0, which is passed to both computeExtents and zoomTo.
     */
    public boolean animated;

    public final void zoomExtents() {
        final ChartSurface parentSurface = getParentSurface();
        // A surface that is not there, such as before attach, makes the call do nothing.
        if (parentSurface == null) {
            return;
        }

        final long animationDuration = animated ? 500 : 0;
        if (zoomMode == 3) {
            final ZoomAnimator zoomAnimator = ((DefaultChartSurface) parentSurface).zoomAnimator;
            // Mode 3 does nothing unless the animator is enabled and its surface has at least one
            // X axis and at least one Y axis.
            if (zoomAnimator.isEnabled && !CollectionUtil.isEmpty(((DefaultChartSurface) zoomAnimator.parentSurface).getXAxes()) && !CollectionUtil.isEmpty(((DefaultChartSurface) zoomAnimator.parentSurface).getYAxes())) {
                // The suspension covers both computing and applying the extents, and the finally
                // block ends it even if zoomTo throws.
                final UpdateSuspension suspension = new UpdateSuspension(zoomAnimator);
                try {
                    zoomAnimator.zoomTo(zoomAnimator.computeExtents(animationDuration), animationDuration);
                } finally {
                    suspension.dispose();
                }
            }
        } else {
            // Mode 2 passes no target range, so the animator alone decides what a null target
            // means.
            if (zoomMode == 2) {
                (((DefaultChartSurface) parentSurface).zoomAnimator).zoomTo(null, animationDuration);
            } else {
                // Other modes compute the extents under a suspension but never pass them to
                // zoomTo.
                final ZoomAnimator zoomAnimator = ((DefaultChartSurface) parentSurface).zoomAnimator;
                final UpdateSuspension suspension = new UpdateSuspension(zoomAnimator);
                try {
                    zoomAnimator.computeExtents(animationDuration);
                } finally {
                    suspension.dispose();
                }
            }
        }
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        if (gestureAction == 2) {
            // A double tap also resets the surface gesture state to NOT_INTERACTED after zooming,
            // which the other gestures do not do.
            zoomExtents();

            ((DefaultChartSurface) getParentSurface()).setGestureState(InteractionState.NOT_INTERACTED);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        if (gestureAction == 4) {
            zoomExtents();
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        // onLongPress returns void, so it cannot report the press as consumed the way the other
        // handlers do.
        if (gestureAction == 3) {
            zoomExtents();
        }
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        if (gestureAction == 1) {
            zoomExtents();
            return true;
        }
        return false;
    }
}
