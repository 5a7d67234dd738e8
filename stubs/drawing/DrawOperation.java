// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package drawing;

import graphics.AssetManager;
import graphics.RenderContext;

public interface DrawOperation {
    void draw(RenderContext rc, AssetManager am);
}
