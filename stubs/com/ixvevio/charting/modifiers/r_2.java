// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers;

import xa.ModifierHost;

/** Drags an x axis: c is the drag mode (1 scale, 2 pan), X the clip mode, Y the range mode. */
public class r_2 extends a_2 {
    public int c = 1;
    public int X = 5;
    public int Y = 1;
    private final AxisDragModifier drag = new AxisDragModifier();

    @Override
    public void attachTo(ModifierHost parent) {
        super.attachTo(parent);
        drag.attachTo(parent);
    }

    @Override
    public void detach() {
        drag.detach();
        super.detach();
    }

    @Override
    public void onTouch(com.ixvevio.core.utility.touch.e_2 args) {
        drag.dragMode = c;
        drag.clipMode = X;
        drag.rangeMode = Y;
        drag.onTouch(args);
    }
}
