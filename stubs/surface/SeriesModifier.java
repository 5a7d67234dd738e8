// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package surface;

import collections.CollectionChangeArgs;

public interface SeriesModifier {
    void onRenderableSeriesCollectionChanged(CollectionChangeArgs args);

    void onSelectedSeriesCollectionChanged(CollectionChangeArgs args);

    void onRenderableSeriesDrasticallyChanged();
}
