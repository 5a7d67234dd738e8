// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package za;

/** A boolean value that tells its listener when it changes. */
public class BooleanProperty {
    public boolean value;
    private final BooleanListener listener;

    public BooleanProperty(BooleanListener listener, boolean defaultValue) {
        this.listener = listener;
        this.value = defaultValue;
    }

    public void setValue(boolean newValue) {
        if (value == newValue) return;
        value = newValue;
        if (listener != null) listener.onChanged(newValue);
    }

    public void set(boolean newValue) {
        setValue(newValue);
    }
}
