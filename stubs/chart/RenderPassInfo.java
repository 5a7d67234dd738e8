// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package chart;

/** The coordinate calculators of one drawing pass of a series. */
public final class RenderPassInfo {
    public final CoordinateCalculator xCalculator;
    public final CoordinateCalculator yCalculator;

    public RenderPassInfo(CoordinateCalculator xCalculator, CoordinateCalculator yCalculator) {
        this.xCalculator = xCalculator;
        this.yCalculator = yCalculator;
    }
}
