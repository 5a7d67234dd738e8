// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.visuals.renderableSeries;

/** A series a surface draws. */
public interface d_2 extends RenderableSeries {
    /** The range of the x values. */
    com.ixvevio.data.model.ValueRange Q();
}
