// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package za;

public class BooleanPropertyImpl extends BooleanProperty {
    public final int flags;

    public BooleanPropertyImpl(BooleanListener listener, boolean defaultValue, int flags) {
        super(listener, defaultValue);
        this.flags = flags;
    }
}
