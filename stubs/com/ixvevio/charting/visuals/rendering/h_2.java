// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.visuals.rendering;

/** Message sent to the modifiers after the surface has drawn. */
public class h_2 extends RenderHost {
    public h_2(Object parentServices) {
        super(parentServices);
    }
}
