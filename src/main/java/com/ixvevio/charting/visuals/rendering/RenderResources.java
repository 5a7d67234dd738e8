/*
 * Bundles a chart surface with a RenderBuffer created for each instance and an integer
 * pendingState field that callers may read and overwrite.
 */
package com.ixvevio.charting.visuals.rendering;

import graphics.RenderBuffer;

import lifecycle.DisposableBase;

import surface.ChartSurface;

public final class RenderResources extends DisposableBase {
    public final RenderBuffer buffer = new RenderBuffer();

    public final ChartSurface surface;

    public int pendingState = -1 * 31 - 1;

    public RenderResources(ChartSurface surface) {
        this.surface = surface;
    }

    @Override
    public final void dispose() {
    }
}
