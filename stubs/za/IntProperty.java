// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package za;

/** An int property: a holds the value, a(int) tells the owner; b is set while an update runs. */
public class IntProperty {
    public int a;
    public boolean b;
    private final Runnable onChanged;

    public IntProperty(int defaultValue, Runnable onChanged) {
        this.a = defaultValue;
        this.onChanged = onChanged;
    }

    public void a(int value) {
        b = true;
        this.a = value;
        if (onChanged != null) onChanged.run();
    }
}
