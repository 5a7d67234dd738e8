// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package l;

import com.ixvevio.data.model.e_2;

/** Turns pixel distances on an axis into value distances. */
public final class AxisScaler {
    private final pa.BaseEntity axis;

    public AxisScaler(pa.BaseEntity axis) {
        this.axis = axis;
    }

    /** Moves range by pixels along the axis, against the finger, as content follows it. */
    public void shift(e_2 range, float pixels) {
        int length = axis.lengthPx();
        if (length <= 0 || !range.getIsDefined()) return;
        double delta = pixels * (range.getMaxAsDouble() - range.getMinAsDouble()) / length;
        range.setMinMaxDouble(range.getMinAsDouble() - delta, range.getMaxAsDouble() - delta);
    }
}
