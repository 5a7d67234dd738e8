// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

/** Touch event handed to the modifiers: a source, a hit tolerance, the handled flag and the event. */
public final class e_2 {
    public Object a;
    public float b;
    public boolean c;
    public MotionEvent d;

    public e_2(Object source, float hitTolerance, MotionEvent event) {
        this.a = source;
        this.b = hitTolerance;
        this.d = event;
    }
}
