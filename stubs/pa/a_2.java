// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package pa;

/** Auto range mode as the app sets it. */
public enum a_2 {
    Once,
    Never,
    Always
}
