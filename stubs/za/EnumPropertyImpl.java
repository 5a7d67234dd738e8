// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package za;

public class EnumPropertyImpl extends EnumProperty {
    public final int flags;

    public EnumPropertyImpl(int flags, ValueListener listener, Object defaultValue) {
        super(listener, defaultValue);
        this.flags = flags;
    }
}
