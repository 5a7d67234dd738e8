// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package zoom;

import chart.DefaultChartSurface;

import com.ixvevio.data.model.e_2;

import java.util.Map;

/** Zooms the axes of a surface to the extents of its data. */
public class ZoomAnimator {
    public boolean isEnabled = true;
    public final DefaultChartSurface parentSurface;

    public ZoomAnimator(DefaultChartSurface parentSurface) {
        this.parentSurface = parentSurface;
    }

    /** The range of each axis that shows all its data. */
    public Map<pa.BaseEntity, e_2> computeExtents(long durationMs) {
        return parentSurface.computeExtents();
    }

    /** Applies the extents, or freshly computed ones for null; the stand-in doesn't animate. */
    public void zoomTo(Map<pa.BaseEntity, e_2> extents, long durationMs) {
        Map<pa.BaseEntity, e_2> target = extents != null ? extents : computeExtents(durationMs);
        for (Map.Entry<pa.BaseEntity, e_2> entry : target.entrySet()) entry.getKey().setRange(entry.getValue(), durationMs);
        parentSurface.invalidateElement();
    }
}
