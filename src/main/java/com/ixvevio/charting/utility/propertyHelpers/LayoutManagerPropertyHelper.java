/*
 * Attaches and detaches the axes of an axis collection through the surface's layout manager
 * instead of through the axes themselves. Each attached axis is marked with isOverlay. The
 * layoutManager field is fetched fresh from the surface at the start of each collection callback
 * and cleared when the callback ends. Every attach and detach overload here relies on being
 * reached through those callbacks.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import chart.DefaultChartSurface;

import axes.Axis;

import services.ServiceContainer;

import core.Attachable;

import com.ixvevio.charting.layoutManagers.LayoutManager;
import com.ixvevio.charting.layoutManagers.LayoutManagerBase;

import collections.CollectionChangeArgs;
import collections.ObservableCollection;

public final class LayoutManagerPropertyHelper extends AttachablePropertyHelper {
    public LayoutManager layoutManager;
    /**
     * Passed with every attachAxis call, so all axes of one collection share the same overlay
     * setting.
     */
    public final boolean isOverlay;

    public LayoutManagerPropertyHelper(final DefaultChartSurface chartSurface, final int propertyId, final boolean isOverlay) {
        // The surface is passed on as the PropertyHolder, and the overrides below cast it back to
        // DefaultChartSurface.
        super(chartSurface, propertyId);

        this.isOverlay = isOverlay;
    }

    @Override
    public void attachTo(final Object item, final ServiceContainer services) {
        ((LayoutManagerBase) layoutManager).attachAxis((Axis) item, isOverlay);
    }

    @Override
    public void detach(final Object item) {
        ((LayoutManagerBase) layoutManager).detachAxis((Axis) item);
    }

    @Override
    public final void onCollectionChanged(final ObservableCollection sender, final CollectionChangeArgs e) {
        // Fetching on each change picks up a layout manager the surface has replaced since the
        // last change.
        layoutManager = (((DefaultChartSurface) propertyHolder).getLayoutManager());

        super.onCollectionChanged(sender, e);

        layoutManager = null;
    }

    @Override
    public final void onCollectionDrasticallyChanged(final ObservableCollection oldValue, final ObservableCollection newValue) {
        layoutManager = (((DefaultChartSurface) propertyHolder).getLayoutManager());

        super.onCollectionDrasticallyChanged(oldValue, newValue);

        layoutManager = null;
    }


    /**
     * Both the Object and Attachable overloads go to the layout manager, so an axis's own attachTo
     * and detach are never called here.
     */
    @Override
    public void attachTo(final Attachable attachable, final ServiceContainer services) {
        ((LayoutManagerBase) layoutManager).attachAxis((Axis) attachable, isOverlay);
    }

    @Override
    public void detach(final Attachable attachable) {
        ((LayoutManagerBase) layoutManager).detachAxis((Axis) attachable);
    }
}
