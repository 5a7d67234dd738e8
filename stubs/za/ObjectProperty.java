// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package za;

/** A styling property of an axis or series: a holds the value, b sets it and redraws the owner. */
public class ObjectProperty {
    public Object a;
    private final Runnable onChanged;

    public ObjectProperty(Object defaultValue, Runnable onChanged) {
        this.a = defaultValue;
        this.onChanged = onChanged;
    }

    public void b(Object value) {
        if (java.util.Objects.equals(a, value)) return;
        a = value;
        if (onChanged != null) onChanged.run();
    }
}
