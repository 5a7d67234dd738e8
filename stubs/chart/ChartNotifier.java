// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package chart;

import collections.CollectionChangeArgs;

import java.util.ArrayList;
import java.util.List;

/** Tells listeners that a collection property of the chart changed. */
public class ChartNotifier {
    public interface Listener {
        /** args is null when the whole collection was replaced. */
        void onCollectionChanged(int propertyId, CollectionChangeArgs args);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void notifyCollectionChanged(int propertyId, CollectionChangeArgs args) {
        for (Listener listener : listeners) listener.onCollectionChanged(propertyId, args);
    }

    public void notifyCollectionReset(int propertyId) {
        for (Listener listener : listeners) listener.onCollectionChanged(propertyId, null);
    }
}
