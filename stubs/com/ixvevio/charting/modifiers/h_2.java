// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import ka.ThemeProvider;

/** Base of the tooltip modifiers: turns touches into touch-down, move and up at a point. */
public abstract class h_2 extends TouchDispatchModifier {
    private final PointF point = new PointF();

    private PointF pointOf(com.ixvevio.core.utility.touch.e_2 args) {
        point.set(args.d.getX(), args.d.getY());
        return point;
    }

    /** The tooltip follows the finger without taking the touch from the other modifiers. */
    @Override
    public boolean onTouchDown(com.ixvevio.core.utility.touch.e_2 args) {
        handleMasterTouchDownEvent(pointOf(args));
        return false;
    }

    @Override
    public boolean onTouchMove(com.ixvevio.core.utility.touch.e_2 args) {
        handleMasterTouchMoveEvent(pointOf(args));
        return false;
    }

    @Override
    public boolean onTouchUp(com.ixvevio.core.utility.touch.e_2 args) {
        handleMasterTouchUpEvent(pointOf(args));
        return false;
    }

    public abstract void applyThemeProvider(ThemeProvider themeProvider);

    public abstract void clearAll();

    public abstract void handleMasterTouchDownEvent(PointF point);

    public abstract void handleMasterTouchMoveEvent(PointF point);

    public abstract void handleMasterTouchUpEvent(PointF point);

    public abstract void handleSlaveTouchDownEvent(PointF point);

    public abstract void handleSlaveTouchMoveEvent(PointF point);

    public abstract void handleSlaveTouchUpEvent(PointF point);
}
