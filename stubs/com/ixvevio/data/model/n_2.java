// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.data.model;

public final class n_2 {
    private n_2() {
    }

    /** A copy of the range, of the same value type. */
    public static e_2 clone(e_2 range) {
        ValueRange copy;
        if (range instanceof ranges.AxisRange) copy = new ranges.AxisRange();
        else copy = new DoubleRange();
        copy.set(range);
        return copy;
    }
}
