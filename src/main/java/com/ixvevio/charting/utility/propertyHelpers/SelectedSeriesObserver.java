/*
 * Reports every change in the selected-series collection to the ChartNotifier under the helper's
 * selectedRenderableSeriesEventId. It attaches and detaches nothing.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import chart.ChartNotifier;

import collections.CollectionChangeArgs;
import collections.CollectionObserver;
import collections.ObservableCollection;

public final class SelectedSeriesObserver implements CollectionObserver {
    public final SelectedSeriesPropertyHelper helper;

    public SelectedSeriesObserver(final SelectedSeriesPropertyHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCollectionChanged(final ObservableCollection sender, final CollectionChangeArgs e) {
        final SelectedSeriesPropertyHelper helper = this.helper;
        // The notifier is looked up on each change and used without a null check, so the
        // ChartNotifier service has to be registered.
        final ChartNotifier notifier = helper.propertyHolder.getServices().getService(ChartNotifier.class);

        notifier.notifyCollectionChanged(helper.selectedRenderableSeriesEventId, e);
    }
}
