// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package va;

/** What a tooltip shows about an XY series: the point X, Y of series a. */
public class k_2 extends j_2 {
    public Comparable X;
    public Double Y;
}
