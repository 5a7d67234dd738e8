// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package pa;

/** When an axis fits its range to the data. */
public enum AbvReading {
    Once,
    Never,
    Always
}
