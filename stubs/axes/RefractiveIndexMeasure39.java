// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package axes;

/** An axis as an axis collection holds it. */
public interface RefractiveIndexMeasure39 extends Axis {
}
