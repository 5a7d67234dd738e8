// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.data.model;

public class DoubleRange extends b_2 {
    public DoubleRange() {
    }

    public DoubleRange(double min, double max) {
        super(min, max);
    }
}
