// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package na;

import android.content.Context;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The chart surface the app sets up: a lock for changes and a theme. */
public class n_2 extends chart.DefaultChartSurface {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public int themeId;

    public n_2(Context context) {
        super(context);
    }

    /** The stand-in keeps the theme id; colours and fonts come from the axes and series. */
    public void setTheme(int themeId) {
        this.themeId = themeId;
        invalidateElement();
    }
}
