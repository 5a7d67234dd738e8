/*
 * Message object that carries a render context and an asset manager; same-package code sets both
 * fields, and the getters return null until then.
 */
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.core.utility.messaging.MessageBase;

import graphics.AssetManager;
import graphics.RenderContext;

public class RenderHost extends MessageBase {
    RenderContext renderContext;

    AssetManager assetManager;

    public RenderHost(Object parentServices) {
        super(parentServices);
    }

    public final AssetManager getAssetManager() {
        return assetManager;
    }

    public final RenderContext getRenderContext() {
        return renderContext;
    }
}
