// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package pa;

import android.content.Context;

/** A numeric y axis. */
public class I_2 extends d_2 implements axes.YAxis {
    public I_2(Context context) {
        super(context, false);
    }
}
