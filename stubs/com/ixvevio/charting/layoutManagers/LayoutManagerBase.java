// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.layoutManagers;

import axes.Axis;

import java.util.ArrayList;
import java.util.List;

/** Keeps the axes the surface lays out, overlays apart. */
public class LayoutManagerBase implements LayoutManager {
    public final List<Axis> axes = new ArrayList<>();
    public final List<Axis> overlayAxes = new ArrayList<>();

    public void attachAxis(Axis axis, boolean isOverlay) {
        (isOverlay ? overlayAxes : axes).add(axis);
    }

    public void detachAxis(Axis axis) {
        axes.remove(axis);
        overlayAxes.remove(axis);
    }
}
