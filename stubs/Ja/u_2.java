// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package Ja;

/** A pen. */
public class u_2 {
    public final int color;

    public u_2(int color) {
        this.color = color;
    }
}
