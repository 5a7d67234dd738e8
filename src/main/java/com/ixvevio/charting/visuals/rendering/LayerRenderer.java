/*
 * Callback that renders using an asset manager and render settings.
 */
package com.ixvevio.charting.visuals.rendering;

import graphics.AssetManager;

public interface LayerRenderer {
    void render(AssetManager assetManager, RenderSettings rs);
}
