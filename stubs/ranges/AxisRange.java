// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package ranges;

import com.ixvevio.data.model.DoubleRange;

/** The visible range of an axis. */
public class AxisRange extends DoubleRange {
    public AxisRange() {
    }

    public AxisRange(double min, double max) {
        super(min, max);
    }
}
