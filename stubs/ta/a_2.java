// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package ta;

import za.ObjectProperty;

/** A point marker: a fill (a, Ja.A_2), a stroke (b, Ja.B_2) and a size c x d in pixels. */
public class a_2 {
    public final ObjectProperty a = new ObjectProperty(null, this::invalidateElement);
    public final ObjectProperty b = new ObjectProperty(null, this::invalidateElement);
    public int c = 10;
    public int d = 10;
    /** The series it is attached to. */
    public core.Invalidatable owner;

    public void invalidateElement() {
        if (owner != null) owner.invalidateElement();
    }
}
