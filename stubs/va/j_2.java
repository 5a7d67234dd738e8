// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package va;

/** What a tooltip shows about a series. */
public class j_2 {
    /** The series. */
    public Object a;
}
