// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package Da;

import android.graphics.RectF;

import na.RenderSurface;

import pa.AxisLayout;

public final class RenderHelper {
    private RenderHelper() {
    }

    /** Bounds of an axis relative to the surface; the stand-in lays axes out in surface pixels. */
    public static void getBoundsRelativeTo(AxisLayout layout, RenderSurface surface, RectF out) {
        out.set(layout.bounds);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }
}
