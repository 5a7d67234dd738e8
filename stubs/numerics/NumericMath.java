// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package numerics;

/** Converts doubles to and from the value type of an axis. */
public interface NumericMath {
    Object fromDouble(double value);

    double toDouble(Object value);
}
