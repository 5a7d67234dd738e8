// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package chart;

/** Turns values of an axis into pixels: min at startPx, max at endPx. */
public final class CoordinateCalculator {
    public final double min;
    public final double max;
    public final float startPx;
    public final float endPx;

    public CoordinateCalculator(double min, double max, float startPx, float endPx) {
        this.min = min;
        this.max = max;
        this.startPx = startPx;
        this.endPx = endPx;
    }

    public float toPixel(double value) {
        return (float) (startPx + (value - min) / (max - min) * (endPx - startPx));
    }
}
