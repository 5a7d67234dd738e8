// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.model;

import java.util.ArrayList;

/** A list of double values. */
public class DoubleValues extends ArrayList<Double> implements Ba.b_2<Double> {
    public DoubleValues() {
    }

    public DoubleValues(double[] values) {
        super(values.length);
        for (double v : values) add(v);
    }
}
