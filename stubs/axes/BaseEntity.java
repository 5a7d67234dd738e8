// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package axes;

import za.BooleanProperty;

public abstract class BaseEntity extends AxisBase {
    public final BooleanProperty primaryAxis = new BooleanProperty(null, false);
}
