// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.data.model;

/** A range of Double values. */
public abstract class b_2 extends ValueRange {
    protected b_2() {
    }

    protected b_2(double min, double max) {
        super(min, max);
    }

    @Override
    protected Comparable box(double value) {
        return value;
    }
}
