// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package za;

public interface SurfaceHitTester {
    /** Whether x, y lies within the plot area widened by tolerance. */
    boolean isPointWithinBounds(float x, float y, float tolerance);
}
