// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package surface;

import java.util.ArrayList;
import java.util.List;

/** The listeners of a surface's collections. */
public class ListenerRegistry {
    public final List<Object> listeners = new ArrayList<>();

    public synchronized void addListener(Object listener) {
        listeners.add(listener);
    }
}
