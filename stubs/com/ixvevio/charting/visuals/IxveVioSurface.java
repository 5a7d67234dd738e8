// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.visuals;

import android.content.Context;

/** The chart view the graph screen shows. */
public class IxveVioSurface extends na.n_2 {
    public IxveVioSurface(Context context) {
        super(context);
    }
}
