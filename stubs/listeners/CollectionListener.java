// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package listeners;

import collections.CollectionChangedEvent;

/** Hears of changes of the chart's collections: 0 series, 1 x axes, 2 y axes, 3 annotations, 4 selected series. */
public interface CollectionListener {
    void dispatchCollectionChanged(int collection, CollectionChangedEvent event);

    void notifyDrasticChange(int collection);
}
