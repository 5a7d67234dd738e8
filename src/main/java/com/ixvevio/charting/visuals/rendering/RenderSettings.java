/*
 * Carries per-render options, a transparency flag and the viewport size, and inherits diagnostics,
 * so the same settings object also gathers warnings and errors.
 */
package com.ixvevio.charting.visuals.rendering;

import drawing.Size;

public final class RenderSettings extends RenderDiagnostics {
    public final boolean supportsTransparency;

    public RenderSettings() {
        // Transparency is on by default.
        this(true);
    }

    /**
     * Stays Size.EMPTY until setViewportSize is called.
     */
    private Size viewportSize = Size.EMPTY;

    public RenderSettings(boolean supportsTransparency) {
        this.supportsTransparency = supportsTransparency;
    }

    public final Size getViewportSize() {
        return viewportSize;
    }

    public final void setViewportSize(Size viewportSize) {
        this.viewportSize = viewportSize;
    }
}
