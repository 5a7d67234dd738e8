// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.ValueRange;

import za.ObjectProperty;

/** An XY series: data, stroke (d, a Ja.u_2) and the axes it is drawn against. */
public abstract class n_2 extends l_2 {
    public final ObjectProperty d = new ObjectProperty(null, this::invalidateElement);
    /** The y axis (a pa.g_2) the surface draws the series against. */
    public Object j0;
    /** The x axis the surface draws the series against. */
    public Object xAxis;
    /** Set when the data changed since the last draw. */
    public boolean l0;
    protected ba.a_2<?> dataSeries;

    public ba.a_2<?> getDataSeries() {
        return dataSeries;
    }

    /** Sets the data series. */
    public void h(ba.a_2<?> dataSeries) {
        if (this.dataSeries != null) this.dataSeries.onChanged = null;
        this.dataSeries = dataSeries;
        if (dataSeries != null) dataSeries.onChanged = () -> {
            l0 = true;
            invalidateElement();
        };
        l0 = true;
        invalidateElement();
    }

    @Override
    public ValueRange getXRange() {
        DoubleRange range = new DoubleRange();
        if (dataSeries == null) return range;
        for (int i = 0; i < dataSeries.getCount(); i++) {
            double x = dataSeries.getXAsDouble(i);
            if (Double.isNaN(x)) continue;
            range.setMinMaxDouble(Double.isNaN(range.getMinAsDouble()) ? x : Math.min(range.getMinAsDouble(), x),
                    Double.isNaN(range.getMaxAsDouble()) ? x : Math.max(range.getMaxAsDouble(), x));
        }
        return range;
    }

    @Override
    public ValueRange Q() {
        return getXRange();
    }

    /** The range of the y values whose x lies in xMin..xMax. */
    public ValueRange getYRange(double xMin, double xMax) {
        DoubleRange range = new DoubleRange();
        if (dataSeries == null) return range;
        for (int i = 0; i < dataSeries.getCount(); i++) {
            double x = dataSeries.getXAsDouble(i);
            double y = dataSeries.getYAsDouble(i);
            if (Double.isNaN(y) || x < xMin || x > xMax) continue;
            range.setMinMaxDouble(Double.isNaN(range.getMinAsDouble()) ? y : Math.min(range.getMinAsDouble(), y),
                    Double.isNaN(range.getMaxAsDouble()) ? y : Math.max(range.getMaxAsDouble(), y));
        }
        return range;
    }
}
