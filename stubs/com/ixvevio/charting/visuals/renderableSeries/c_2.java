// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.visuals.renderableSeries;

import za.ObjectProperty;

/** A line series: name (f), point marker (Z) and tooltip provider. */
public class c_2 extends n_2 {
    public final ObjectProperty f = new ObjectProperty(null, null);
    /** Point marker (a ta.a_2), drawn at each point; null for none. */
    public Object Z;
    public va.c_2 tooltipProvider;

    public c_2() {
    }

    /** Sets the tooltip provider. */
    public void i(va.c_2 provider) {
        this.tooltipProvider = provider;
    }
}
