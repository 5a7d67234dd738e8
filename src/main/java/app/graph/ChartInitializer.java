/*
 * Runnable that rebuilds a chart surface from scratch. It empties the axis, series and modifier
 * lists, sets the graph background colour, and then adds one x axis, two y axes and two series.
 * The modifiers depend on the configuration: five interactive ones when full interactivity is
 * supported, otherwise a single StaticGraphModifier.
 */
package app.graph;

import android.content.Context;

import com.jalrezo.masterapp.R;

import kotlin.collections.CollectionsKt;

import axes.XAxis;
import axes.YAxis;

import charts.ChartSurface;

import collections.ModifierCollection;

import androidx.core.content.ContextCompat;

public final class ChartInitializer implements Runnable {
    public final ChartSurface surface;
    public final Context context;
    public final XAxis xAxis;
    public final YAxis primaryYAxis;
    public final YAxis secondaryYAxis;
    public final com.ixvevio.charting.visuals.renderableSeries.c_2 primarySeries;
    public final com.ixvevio.charting.visuals.renderableSeries.c_2 secondarySeries;
    public final SimpleDateGraphConfiguration configuration;

    public ChartInitializer(ChartSurface surface, Context context, XAxis xAxis, YAxis primaryYAxis, YAxis secondaryYAxis, com.ixvevio.charting.visuals.renderableSeries.c_2 primarySeries, com.ixvevio.charting.visuals.renderableSeries.c_2 secondarySeries, SimpleDateGraphConfiguration configuration) {
        this.surface = surface;
        this.context = context;
        this.xAxis = xAxis;
        this.primaryYAxis = primaryYAxis;
        this.secondaryYAxis = secondaryYAxis;
        this.primarySeries = primarySeries;
        this.secondarySeries = secondarySeries;
        this.configuration = configuration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Clearing every list first makes the run repeatable: running it twice still leaves one x
        // axis, two y axes and two series, not duplicates.
        ChartSurface surface = this.surface;
        surface.getXAxes().clear();
        surface.getYAxes().clear();
        surface.getRenderableSeries().clear();
        surface.getChartModifiers().clear();
        surface.setBackgroundColor(ContextCompat.getColor(this.context, R.color.graphBackground));
        surface.getXAxes().add(this.xAxis);
        // The primary y axis is added before the secondary one, so it sits at index 0 of the
        // y-axis list.
        surface.getYAxes().add(this.primaryYAxis);
        surface.getYAxes().add(this.secondaryYAxis);
        // Series are added in the same primary-then-secondary order as their axes.
        surface.getRenderableSeries().addAll(CollectionsKt.listOf(new com.ixvevio.charting.visuals.renderableSeries.c_2[]{this.primarySeries, this.secondarySeries}));
        boolean interactive = this.configuration.getSupportsFullInteractivity();
        if (interactive) {
            ModifierCollection chartModifiers = surface.getChartModifiers();
            com.ixvevio.charting.modifiers.l_2 labelModifier = new com.ixvevio.charting.modifiers.l_2();
            // Axis labels are hidden, as they are on the static modifier used in the
            // non-interactive branch.
            labelModifier.setShowAxisLabels(false);
            com.ixvevio.charting.modifiers.k_2 zoomModifier = new com.ixvevio.charting.modifiers.k_2();
            zoomModifier.c = 1;
            zoomModifier.b = 1.5f;
            com.ixvevio.charting.modifiers.s_2 gestureModifier = new com.ixvevio.charting.modifiers.s_2();
            // Later assignments overwrite earlier ones, so this modifier ends with gestureAction
            // 2, zoomMode 3, animation on and handled events received.
            gestureModifier.gestureAction = 1;
            gestureModifier.zoomMode = 3;
            gestureModifier.animated = true;
            gestureModifier.setReceiveHandledEvents(true);
            gestureModifier.gestureAction = 2;
            gestureModifier.zoomMode = 3;
            gestureModifier.gestureAction = 2;
            gestureModifier.animated = true;
            com.ixvevio.charting.modifiers.r_2 dragModifier = new com.ixvevio.charting.modifiers.r_2();
            // The guard only skips a redundant write; c is 2 afterwards in either case.
            if (dragModifier.c != 2) {
                dragModifier.c = 2;
            }
            dragModifier.X = 5;
            dragModifier.Y = 1;
            com.ixvevio.charting.modifiers.t_2 panModifier = new com.ixvevio.charting.modifiers.t_2();
            panModifier.panMode = 3;
            panModifier.xAxisDragMode = 5;
            panModifier.yAxisDragMode = 5;
            panModifier.refreshAfterPan = false;
            // All five are added in one call, in the order label, zoom, gesture, drag, pan.
            chartModifiers.addAll(CollectionsKt.listOf(new com.ixvevio.charting.modifiers.a_2[]{labelModifier, zoomModifier, gestureModifier, dragModifier, panModifier}));
            // Returning here keeps the static modifier from also being added.
            return;
        }
        ModifierCollection modifiers = surface.getChartModifiers();
        // Non-interactive charts get only this modifier, so none of the five interactive modifiers
        // is installed.
        com.ixvevio.charting.modifiers.p_2 staticModifier = new StaticGraphModifier();
        staticModifier.setShowAxisLabels(false);
        modifiers.addAll(CollectionsKt.listOf(staticModifier));
    }
}
