/*
 * Keeps the items of an observable collection attached to the holder's services while that
 * collection or its contents change. onCollectionChanged handles items added or removed one by
 * one. onCollectionDrasticallyChanged handles a whole collection being replaced and moves this
 * observer from the old collection to the new one. Both run inside a holder update suspension,
 * invalidate the holder, and then report to the ChartNotifier under propertyId. Subclasses decide
 * what attaching and detaching an item means.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import java.util.ArrayList;

import core.UpdateSuspender;
import core.UpdateSuspension;

import services.ServiceContainer;

import chart.ChartNotifier;

import collections.CollectionChangeArgs;
import collections.CollectionObserver;
import collections.ObservableCollection;

public abstract class CollectionPropertyHelper implements CollectionObserver {
    /**
     * Identifier sent with every notifier event so listeners can tell which property changed.
     */
    private final int propertyId;
    protected final PropertyHolder propertyHolder;

    public CollectionPropertyHelper(final PropertyHolder propertyHolder, final int propertyId) {
        this.propertyHolder = propertyHolder;
        this.propertyId = propertyId;
    }

    public abstract void attachTo(final Object item, final ServiceContainer services);

    public abstract void detach(final Object item);

    public void invalidatePropertyHolder() {
        propertyHolder.invalidateElement();
    }

    @Override
    public void onCollectionChanged(final ObservableCollection sender, final CollectionChangeArgs e) {
        final ArrayList removedItems = e.removedItems;
        final ArrayList addedItems = e.addedItems;
        final ServiceContainer services = propertyHolder.getServices();
        final ChartNotifier notifier = services.getService(ChartNotifier.class);

        try (final UpdateSuspender suspender = propertyHolder.suspendUpdates()) {
            // Removed items are detached before added ones are attached, so an item that is both
            // removed and added ends up attached.
            for (int i = 0; i < removedItems.size(); i++) {
                detach(removedItems.get(i));
            }

            for (int i = 0; i < addedItems.size(); i++) {
                attachTo(addedItems.get(i), services);
            }

            propertyHolder.invalidateElement();
        } finally {
            // The finally block reports the change even if an attach or detach throws, but only
            // when a ChartNotifier service is registered.
            if (notifier != null) {
                notifier.notifyCollectionChanged(propertyId, e);
            }
        }
    }

    public void onCollectionDrasticallyChanged(final ObservableCollection oldValue, final ObservableCollection newValue) {
        final ServiceContainer services = propertyHolder.getServices();

        final ChartNotifier notifier = services.getService(ChartNotifier.class);

        final UpdateSuspender suspender = propertyHolder.suspendUpdates();

        try {
            // Either argument may be null: a null old collection skips detaching, and a null new
            // one leaves this helper observing nothing.
            if (oldValue != null) {
                for (int i = 0; i < oldValue.size(); i++) {
                    detach(oldValue.get(i));
                }

                // The old collection stops reporting here only after its items are detached, and
                // the new one is observed before its items are attached.
                oldValue.removeObserver(this);
            }

            if (newValue != null) {
                newValue.addObserver(this);
                for (int i = 0; i < newValue.size(); i++) {
                    attachTo(newValue.get(i), services);
                }
            }
            invalidatePropertyHolder();
        } finally {
            ((UpdateSuspension) suspender).dispose();
            if (notifier != null) {
                notifier.notifyCollectionReset(propertyId);
            }
        }
    }
}
