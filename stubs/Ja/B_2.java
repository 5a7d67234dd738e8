// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package Ja;

/** A solid pen of a thickness in pixels. */
public final class B_2 extends u_2 {
    public final float thickness;
    public final boolean antiAliasing;

    public B_2(float thickness, int color, boolean antiAliasing) {
        super(color);
        this.thickness = thickness;
        this.antiAliasing = antiAliasing;
    }
}
