// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers;

import xa.ModifierHost;

/** Pinch zoom: c picks the axes (1 x, 2 y, 3 both), b is the zoom factor. */
public class k_2 extends a_2 {
    public float b = 2f;
    public int c = 3;
    private final PinchZoomModifier pinch = new PinchZoomModifier();

    @Override
    public void attachTo(ModifierHost parent) {
        super.attachTo(parent);
        pinch.attachTo(parent);
    }

    @Override
    public void detach() {
        pinch.detach();
        super.detach();
    }

    @Override
    public void onTouch(com.ixvevio.core.utility.touch.e_2 args) {
        pinch.axisMode = c;
        pinch.zoomFactor = b;
        pinch.onTouch(args);
    }
}
