// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package axes;

import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.ValueRange;

public abstract class AxisCoreBase extends AxisCore {
    /** Used when no data gives a range, when defined. */
    public ValueRange preferredRange;
    public ValueRange defaultRange = new DoubleRange(0, 10);
    /** Fractions of the data span added below and above it. */
    public ValueRange growBy;
}
