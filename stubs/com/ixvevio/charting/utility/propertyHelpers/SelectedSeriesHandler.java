// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.charting.visuals.renderableSeries.RenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.SeriesSelectionChangeListener;

/** Keeps the selected-series collection of a helper in step with a series' selected flag. */
final class SelectedSeriesHandler implements SeriesSelectionChangeListener {
    private final SelectedSeriesPropertyHelper helper;

    SelectedSeriesHandler(SelectedSeriesPropertyHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSelectionChanged(RenderableSeries series, boolean isSelected) {
        if (isSelected) {
            if (!helper.selectedRenderableSeriesCollection.contains(series)) helper.selectedRenderableSeriesCollection.add(series);
        } else {
            helper.selectedRenderableSeriesCollection.remove(series);
        }
    }
}
