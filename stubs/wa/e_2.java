// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package wa;

import android.content.Context;

/** A tooltip view showing one point of an XY series. */
public class e_2 extends b_2 {
    public e_2(Context context, va.k_2 seriesInfo) {
        super(context);

    }

    /** Updates the tooltip for a new point. */
    public void d(va.k_2 seriesInfo) {
        e(seriesInfo);
    }

    public void e(va.k_2 seriesInfo) {
        setText(seriesInfo.Y == null ? "" : String.valueOf(seriesInfo.Y));
    }
}
