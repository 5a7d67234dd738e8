// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.model;

import java.util.Arrays;

/** A list of double values. */
public class DoubleValues implements Ba.b_2 {
    private double[] values;
    private int size;

    public DoubleValues() {
        this(new double[0]);
    }

    public DoubleValues(double[] values) {
        this.values = values.clone();
        this.size = values.length;
    }

    public void add(double value) {
        if (size == values.length) values = Arrays.copyOf(values, Math.max(8, size * 2));
        values[size++] = value;
    }

    public double get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException(index + " of " + size);
        return values[index];
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Object getItem(int index) {
        return get(index);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DoubleValues && Arrays.equals(Arrays.copyOf(values, size), Arrays.copyOf(((DoubleValues) o).values, ((DoubleValues) o).size));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(Arrays.copyOf(values, size));
    }
}
