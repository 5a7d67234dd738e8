// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package collections;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionChangeArgs {
    public final ArrayList addedItems;
    public final ArrayList removedItems;

    public CollectionChangeArgs(Collection<?> added, Collection<?> removed) {
        this.addedItems = new ArrayList<Object>(added);
        this.removedItems = new ArrayList<Object>(removed);
    }
}
