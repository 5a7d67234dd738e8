// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers.behaviors;

import Ca.ItemList;

/** Axis tooltips: a and b are the x and y axes followed, c and d hold them for the tooltips. */
public class c_2 extends h_2 {
    /** The axes one kind of axis tooltip is shown on. */
    public static final class AxisTooltips {
        public ItemList axes;

        public void k(ItemList axes) {
            this.axes = axes;
        }
    }

    public ItemList a;
    public ItemList b;
    public final AxisTooltips c = new AxisTooltips();
    public final AxisTooltips d = new AxisTooltips();
}
