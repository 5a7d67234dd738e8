// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package axes;

import android.content.Context;

public abstract class NumericAxis extends pa.BaseEntity {
    protected NumericAxis(Context context) {
        super(context);
    }
}
