// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package Ba;

import java.util.List;

/** A list of values of a series. */
public interface b_2<T> extends List<T> {
}
