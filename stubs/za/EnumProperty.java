// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package za;

/** A value that tells its listener the old and the new value when it changes. */
public class EnumProperty {
    public Object value;
    private final ValueListener listener;

    public EnumProperty(ValueListener listener, Object defaultValue) {
        this.listener = listener;
        this.value = defaultValue;
    }

    public void setValue(Object newValue) {
        if (java.util.Objects.equals(value, newValue)) return;
        Object old = value;
        value = newValue;
        if (listener != null) listener.onChanged(old, newValue);
    }
}
