/*
 * Declares a single refresh operation for objects that can be refreshed.
 */
package com.ixvevio.charting.visuals.rendering;

public interface Refreshable {
    void refresh();
}
