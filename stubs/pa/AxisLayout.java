// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package pa;

import android.graphics.Rect;

/** Where the surface placed an axis, in surface pixels. */
public final class AxisLayout {
    public final Rect bounds;

    public AxisLayout(Rect bounds) {
        this.bounds = bounds;
    }
}
