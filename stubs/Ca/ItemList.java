// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package Ca;

import collections.ObservableCollection;

/** The axes or series of a surface. */
public class ItemList extends ObservableCollection {
}
