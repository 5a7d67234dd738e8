/*
 * Observable collection that can start empty or be filled from a given collection.
 */
package app.chart.collections;

import collections.ObservableCollection;

import java.util.Collection;

public class RenderableSeriesCollection extends ObservableCollection {
    public RenderableSeriesCollection() {
    }

    public RenderableSeriesCollection(Collection<? extends com.ixvevio.charting.visuals.renderableSeries.d_2> series) {
        super(series);
    }
}
