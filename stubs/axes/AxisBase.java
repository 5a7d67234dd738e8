// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package axes;

import com.ixvevio.charting.visuals.axes.rangeCalculators.RangeCalculatorBase;

import ranges.AxisRange;

public abstract class AxisBase extends AxisCoreBase {
    public RangeCalculatorBase rangeCalculator;
    public final AxisRange visibleRange = new AxisRange();
    public boolean isXAxis;
}
