/*
 * Attaches renderable series and keeps a separate selected-series collection in step with them. On
 * attach a series is subscribed to selection changes and added to the selected collection if it is
 * already selected. On detach it is unsubscribed, removed from that collection and then detached.
 * The constructor registers a SelectedSeriesObserver on the selected collection so that its
 * changes reach the notifier.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.charting.visuals.renderableSeries.RenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.SeriesSelectionChangeListener;

import core.Attachable;

import services.ServiceContainer;

import collections.CollectionObserver;
import collections.ObservableCollection;

public class SelectedSeriesPropertyHelper extends AttachablePropertyHelper {
    /**
     * Package-private so that SelectedSeriesObserver can read the event id through the helper.
     */
    final ObservableCollection selectedRenderableSeriesCollection;
    final int selectedRenderableSeriesEventId;

    private final SeriesSelectionChangeListener onSeriesSelectionChanged = new SelectedSeriesHandler(this);
    private final CollectionObserver selectedSeriesObserver = new SelectedSeriesObserver(this);

    public SelectedSeriesPropertyHelper(final PropertyHolder propertyHolder, final int propertyId, final ObservableCollection selectedRenderableSeriesCollection, final int selectedRenderableSeriesEventId) {
        super(propertyHolder, propertyId);

        this.selectedRenderableSeriesCollection = selectedRenderableSeriesCollection;
        this.selectedRenderableSeriesEventId = selectedRenderableSeriesEventId;

        selectedRenderableSeriesCollection.addObserver(selectedSeriesObserver);
    }

    @Override
    public void attachTo(final Object item, final ServiceContainer services) {
        // Every overload leads to the RenderableSeries versions, so a non-series item throws
        // ClassCastException.
        attachTo((RenderableSeries) item, services);
    }

    @Override
    public void detach(final Object item) {
        detach((RenderableSeries) item);
    }

    @Override
    public void attachTo(final Attachable attachable, final ServiceContainer services) {
        attachTo((RenderableSeries) attachable, services);
    }

    @Override
    public void detach(final Attachable attachable) {
        detach((RenderableSeries) attachable);
    }

    public void attachTo(final RenderableSeries renderableSeries, final ServiceContainer services) {
        renderableSeries.attachTo(services);
        // Removing before adding keeps a series attached twice from holding the listener twice.
        renderableSeries.removeIsSelectedChangeListener(onSeriesSelectionChanged);
        renderableSeries.addIsSelectedChangeListener(onSeriesSelectionChanged);

        // Only a series already selected at attach time is added here, and the contains check
        // stops it being added twice.
        if (renderableSeries.getIsSelected() && !selectedRenderableSeriesCollection.contains(renderableSeries)) {
            selectedRenderableSeriesCollection.add(renderableSeries);
        }
    }

    public void detach(final RenderableSeries renderableSeries) {
        renderableSeries.removeIsSelectedChangeListener(onSeriesSelectionChanged);

        // The series is removed whether or not it was selected, and only after that is it detached
        // from the services.
        selectedRenderableSeriesCollection.remove(renderableSeries);

        renderableSeries.detach();
    }
}
