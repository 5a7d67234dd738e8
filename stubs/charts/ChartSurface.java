// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package charts;

import Ca.ItemList;

import collections.ModifierCollection;

public interface ChartSurface {
    ItemList getXAxes();

    ItemList getYAxes();

    ItemList getRenderableSeries();

    ModifierCollection getChartModifiers();

    void setBackgroundColor(int color);
}
