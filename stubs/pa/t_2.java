// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package pa;

import android.content.Context;

/** A date x axis: values are milliseconds since the epoch. */
public class t_2 extends d_2 implements axes.XAxis {
    public t_2(Context context) {
        super(context, true);
    }

    @Override
    protected boolean isDateAxis() {
        return true;
    }
}
