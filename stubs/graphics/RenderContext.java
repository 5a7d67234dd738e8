// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package graphics;

import android.graphics.Canvas;

/** The canvas one render pass draws on. */
public final class RenderContext {
    public final Canvas canvas;

    public RenderContext(Canvas canvas) {
        this.canvas = canvas;
    }
}
