// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.view.View;

import com.ixvevio.charting.visuals.rendering.RenderHost;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionChangeArgs;

import pa.ChartAxis;

import services.ServiceContainer;

import xa.ModifierHost;

/** Base of the chart modifiers: attachment to a surface, its axes and touch input. */
public abstract class a_2 implements e_2, f_2, surface.SeriesModifier {
    protected za.ChartSurface parentSurface;
    protected ServiceContainer services;
    private boolean attached;
    private boolean receiveHandledEvents;

    @Override
    public void attachTo(ServiceContainer services) {
        this.services = services;
        attachTo(services.getService(ModifierHost.class));
    }

    public void attachTo(ModifierHost parent) {
        this.parentSurface = (za.ChartSurface) parent;
        this.attached = true;
    }

    @Override
    public void detach() {
        attached = false;
        parentSurface = null;
        services = null;
    }

    public boolean isAttached() {
        return attached;
    }

    public za.ChartSurface getParentSurface() {
        return parentSurface;
    }

    public Context getContext() {
        return ((View) parentSurface).getContext();
    }

    private static List<ChartAxis> axesOf(List<?> items) {
        List<ChartAxis> axes = new ArrayList<>();
        for (Object item : items) if (item instanceof ChartAxis) axes.add((ChartAxis) item);
        return axes;
    }

    public List<ChartAxis> getXAxes() {
        return parentSurface == null ? new ArrayList<>() : axesOf(((na.ChartView) parentSurface).getXAxes());
    }

    public List<ChartAxis> getYAxes() {
        return parentSurface == null ? new ArrayList<>() : axesOf(((na.ChartView) parentSurface).getYAxes());
    }

    public ChartAxis getXAxis() {
        List<ChartAxis> axes = getXAxes();
        return axes.isEmpty() ? null : axes.get(0);
    }

    public boolean getReceiveHandledEvents() {
        return receiveHandledEvents;
    }

    /** Whether the modifier also gets touches an earlier modifier handled. */
    public void setReceiveHandledEvents(boolean receiveHandledEvents) {
        this.receiveHandledEvents = receiveHandledEvents;
    }

    public void onTouch(com.ixvevio.core.utility.touch.e_2 args) {
    }

    @Override
    public void onXAxesCollectionChanged(CollectionChangeArgs args) {
    }

    @Override
    public void onYAxesCollectionChanged(CollectionChangeArgs args) {
    }

    @Override
    public void onAnnotationsCollectionChanged(CollectionChangeArgs args) {
    }

    @Override
    public void onXAxesDrasticallyChanged() {
    }

    @Override
    public void onYAxesDrasticallyChanged() {
    }

    @Override
    public void onAnnotationsDrasticallyChanged() {
    }

    @Override
    public void onRenderSurfaceRendered(RenderHost renderHost) {
    }

    @Override
    public void onRenderableSeriesCollectionChanged(CollectionChangeArgs args) {
    }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangeArgs args) {
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged() {
    }
}
