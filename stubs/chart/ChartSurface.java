// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package chart;

import android.content.Context;

public interface ChartSurface extends za.ChartSurface {
    Context getContext();
}
