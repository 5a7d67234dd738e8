// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.data.model.ValueRange;

public interface RenderableSeries extends core.Attachable {
    boolean getIsSelected();

    void addIsSelectedChangeListener(SeriesSelectionChangeListener listener);

    void removeIsSelectedChangeListener(SeriesSelectionChangeListener listener);

    /** The range of the x values, undefined without data. */
    ValueRange getXRange();
}
