// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.visuals.rendering.RenderHost;

import collections.CollectionChangeArgs;

/** What a modifier hears of the surface's collections and drawing. */
public interface e_2 {
    void onXAxesCollectionChanged(CollectionChangeArgs args);

    void onYAxesCollectionChanged(CollectionChangeArgs args);

    void onAnnotationsCollectionChanged(CollectionChangeArgs args);

    void onXAxesDrasticallyChanged();

    void onYAxesDrasticallyChanged();

    void onAnnotationsDrasticallyChanged();

    void onRenderSurfaceRendered(RenderHost renderHost);
}
