// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.model;

import java.util.Arrays;

/** A growable list of int values whose backing array callers read directly. */
public class IntValues {
    private int[] items = new int[0];
    private int size;

    public int size() {
        return size;
    }

    public int[] getItemsArray() {
        return items;
    }

    public void add(int value) {
        if (size == items.length) items = Arrays.copyOf(items, Math.max(8, size * 2));
        items[size++] = value;
    }
}
