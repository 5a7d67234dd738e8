// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package collections;

import java.util.Collection;

/** A change of one of the chart's collections, as the modifiers hear of it. */
public class CollectionChangedEvent extends CollectionChangeArgs {
    public CollectionChangedEvent(Collection<?> added, Collection<?> removed) {
        super(added, removed);
    }
}
