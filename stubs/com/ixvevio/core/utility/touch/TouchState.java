// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

public final class TouchState {
    public MotionEvent downEvent;
    public float hitTolerance;
}
