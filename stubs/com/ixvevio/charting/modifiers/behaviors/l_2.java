// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers.behaviors;

import Ca.ItemList;

import com.ixvevio.charting.modifiers.TooltipSourceMode;
import com.ixvevio.charting.visuals.renderableSeries.n_2;

import java.util.ArrayList;
import java.util.List;

/** Tooltip behaviour: the point of each observed series nearest to the finger in x. */
public abstract class l_2 extends h_2 {
    public ItemList observableSeries;
    public TooltipSourceMode sourceMode = TooltipSourceMode.AllSeries;
    public boolean useInterpolation;
    /** The points found for the finger. */
    public final List<va.k_2> hits = new ArrayList<>();

    public void setObservableSeries(ItemList series) {
        this.observableSeries = series;
    }

    public void setSourceMode(TooltipSourceMode sourceMode) {
        this.sourceMode = sourceMode;
    }

    public void setUseInterpolation(boolean useInterpolation) {
        this.useInterpolation = useInterpolation;
    }

    @Override
    public void clear() {
        super.clear();
        hits.clear();
    }

    private boolean takes(com.ixvevio.charting.visuals.renderableSeries.l_2 series) {
        switch (sourceMode) {
            case AllVisibleSeries:
                return series.getIsVisible();
            case SelectedSeries:
                return series.getIsSelected();
            case UnselectedSeries:
                return !series.getIsSelected();
            default:
                return true;
        }
    }

    @Override
    protected void update() {
        hits.clear();
        if (observableSeries == null || modifier == null || !(modifier.getParentSurface() instanceof chart.DefaultChartSurface)) return;
        chart.DefaultChartSurface surface = (chart.DefaultChartSurface) modifier.getParentSurface();
        for (Object item : observableSeries) {
            if (!(item instanceof n_2) || !takes((com.ixvevio.charting.visuals.renderableSeries.l_2) item)) continue;
            va.k_2 hit = surface.hitTest((n_2) item, point.x);
            if (hit != null) hits.add(hit);
        }
        surface.invalidate();
    }
}
