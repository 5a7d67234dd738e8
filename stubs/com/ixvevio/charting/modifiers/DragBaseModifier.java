// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.core.utility.touch.TouchState;

/** Base of the zoom and pan modifiers: keeps where the touch went down. */
public abstract class DragBaseModifier extends d_2 {
    public final TouchState touchState = new TouchState();

    @Override
    public chart.ChartSurface getParentSurface() {
        return (chart.ChartSurface) super.getParentSurface();
    }

    @Override
    public void onTouch(com.ixvevio.core.utility.touch.e_2 args) {
        if (args.d.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchState.downEvent = MotionEvent.obtain(args.d);
            touchState.hitTolerance = args.b;
        }
        super.onTouch(args);
    }
}
