// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package Da;

import com.ixvevio.charting.visuals.renderableSeries.l_2;

public final class c_2 {
    private c_2() {
    }

    /** Attaches a style to a series. */
    public static void B(l_2 series, Object style) {
        if (style instanceof ta.a_2) ((ta.a_2) style).owner = series;
    }

    /** Detaches a style from a series. */
    public static void C(l_2 series, Object style) {
        if (style instanceof ta.a_2 && ((ta.a_2) style).owner == series) ((ta.a_2) style).owner = null;
    }

    /** A value as the label formatter takes it. */
    public static Comparable z(Object value) {
        return (Comparable) value;
    }
}
