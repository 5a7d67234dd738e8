// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package ba;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** An XY data series: x values of type T, y values as doubles, and a name (c). */
public class a_2<T> {
    public final Class<T> xType;
    public String c;
    private final List<Object> xValues = new ArrayList<>();
    private final List<Double> yValues = new ArrayList<>();
    /** Called when the data changes. */
    public Runnable onChanged;

    public a_2(Class<T> xType) {
        this.xType = xType;
    }

    /** Tells the series the data changed; the flags say what changed. */
    public void h(int flags) {
        if (onChanged != null) onChanged.run();
    }

    /** Appends the points x[i], y[i]. */
    public void c(Ba.b_2 x, Ba.b_2 y) {
        int count = Math.min(x.getSize(), y.getSize());
        for (int i = 0; i < count; i++) {
            Object xv = x.getItem(i);
            // Timestamps given as Long are dates.
            xValues.add(xv instanceof Long && xType == Date.class ? new Date((Long) xv) : xv);
            Object v = y.getItem(i);
            yValues.add(v == null ? Double.NaN : ((Number) v).doubleValue());
        }
        h(1);
    }

    public int getCount() {
        return xValues.size();
    }

    public Object getX(int i) {
        return xValues.get(i);
    }

    public double getXAsDouble(int i) {
        Object v = xValues.get(i);
        if (v instanceof Date) return ((Date) v).getTime();
        return v == null ? Double.NaN : ((Number) v).doubleValue();
    }

    public double getYAsDouble(int i) {
        return yValues.get(i);
    }
}
