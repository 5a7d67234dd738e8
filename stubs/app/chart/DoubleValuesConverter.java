// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package app.chart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class DoubleValuesConverter {
    private DoubleValuesConverter() {
    }

    /** Timestamps (Date, or milliseconds as a Number) as the date values of a series. */
    public static Ba.b_2 fromCollection(Collection<?> timestamps) {
        List<Date> dates = new ArrayList<>();
        for (Object t : timestamps) dates.add(t instanceof Date ? (Date) t : new Date(((Number) t).longValue()));
        return new Ba.a_2(dates);
    }
}
