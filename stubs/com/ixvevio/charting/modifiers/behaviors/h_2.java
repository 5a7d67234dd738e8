// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.a_2;

import ka.ThemeProvider;

/** Base of the modifier behaviours: what a modifier shows while the finger is down. */
public abstract class h_2 {
    public a_2 modifier;
    public boolean isEnabled;
    /** Where the finger is, null while up. */
    public PointF point;

    /** The surface that draws what the behaviour shows. */
    public chart.DefaultChartSurface surface;

    public static void attachTo(h_2 behavior, a_2 modifier, boolean isEnabled) {
        behavior.modifier = modifier;
        behavior.isEnabled = isEnabled;
        if (modifier.getParentSurface() instanceof chart.DefaultChartSurface) {
            behavior.surface = (chart.DefaultChartSurface) modifier.getParentSurface();
            behavior.surface.behaviors.add(behavior);
        }
    }

    public void detach() {
        clear();
        if (surface != null) surface.behaviors.remove(this);
        surface = null;
        modifier = null;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        if (!isEnabled) clear();
    }

    public void applyThemeProvider(ThemeProvider themeProvider) {
    }

    public void clear() {
        point = null;
    }

    public void onBeginUpdate(PointF p, boolean isMaster) {
        onUpdate(p, isMaster);
    }

    public void onUpdate(PointF p, boolean isMaster) {
        if (!isEnabled) return;
        point = new PointF(p.x, p.y);
        update();
    }

    public void onEndUpdate(PointF p, boolean isMaster) {
        clear();
    }

    protected void update() {
    }
}
