// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package surface;

import java.util.ArrayList;
import java.util.List;

/** A touch source: the listeners it passes its touches to. */
public class RefractiveIndexMeasure30 implements com.ixvevio.core.utility.touch.b_2 {
    public final List<Object> touchListeners = new ArrayList<>();
}
