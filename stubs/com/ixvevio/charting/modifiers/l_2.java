// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers;

import Ca.ItemList;

import na.ChartView;

/** Cursor modifier: tooltips of the series and axes under the finger. */
public class l_2 extends AxisTooltipModifier {
    public l_2() {
        super(new com.ixvevio.charting.modifiers.behaviors.i_2(), new com.ixvevio.charting.modifiers.behaviors.c_2());
    }

    @Override
    public ItemList getYAxesWithOverlays() {
        return ((ChartView) getParentSurface()).getYAxes();
    }
}
