// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.model;

import java.util.Arrays;

/** A growable list of float values whose backing array the renderers fill in place. */
public class FloatValues {
    private float[] items = new float[0];
    private int size;

    public int size() {
        return size;
    }

    /** Grows or shrinks the list to newSize; the backing array holds at least that many entries. */
    public void setSize(int newSize) {
        if (newSize > items.length) items = Arrays.copyOf(items, newSize);
        size = newSize;
    }

    public float[] getItemsArray() {
        return items;
    }

    public float get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException(index + " of " + size);
        return items[index];
    }

    public void add(float[] values) {
        int start = size;
        setSize(size + values.length);
        System.arraycopy(values, 0, items, start, values.length);
    }
}
