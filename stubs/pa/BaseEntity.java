// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package pa;

import android.content.Context;
import android.graphics.Rect;

import com.ixvevio.charting.visuals.axes.rangeCalculators.RangeCalculatorBase;
import com.ixvevio.data.model.e_2;

import l.AxisScaler;

import za.BooleanProperty;

/** An axis with the layout the surface gives it. */
public abstract class BaseEntity extends RangedAxis implements ChartAxis, axes.ChartAxis, axes.RefractiveIndexMeasure39 {
    public final Rect bounds = new Rect();
    public final AxisLayout layout = new AxisLayout(bounds);
    public final AxisScaler scaler = new AxisScaler(this);
    /** Data and maximum range of the axis; by default from the surface's data. */
    public RangeCalculatorBase rangeProvider = new axes.SurfaceRangeCalculator(this);
    /** The surface the axis is on. */
    public chart.DefaultChartSurface surface;
    /** 8 marks an axis drawn across the whole surface. */
    public int kind;
    public boolean inverted;
    public final BooleanProperty flippedProperty = new BooleanProperty(null, false);
    /** Surface to redraw when the axis changes. */
    public Runnable invalidator;

    protected BaseEntity(Context context) {
        super(context);
    }

    public boolean isHorizontal() {
        return isXAxis;
    }

    /** Length of the axis in pixels. */
    public int lengthPx() {
        return isHorizontal() ? bounds.width() : bounds.height();
    }

    /** Moves the visible range by a distance in pixels; the range keeps its span. */
    public void scrollBy(float pixels, int clipMode, int sensitivity) {
        scaler.shift(range, pixels * sensitivity);
        invalidateAxis();
    }

    public void setRange(e_2 newRange, long durationMs) {
        range.set(newRange);
        invalidateAxis();
    }

    public void invalidateAxis() {
        if (invalidator != null) invalidator.run();
    }
}
