// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package pa;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** An axis with a label formatter (u0). */
public abstract class g_2 extends axes.NumericAxis {
    /** Formats the values of an axis for its labels and tooltips. */
    public final class LabelFormatter {
        public String a(Comparable value) {
            if (value == null) return "";
            if (isDateAxis()) {
                long millis = value instanceof Date ? ((Date) value).getTime() : ((Number) value).longValue();
                return new SimpleDateFormat("dd.MM. HH:mm", Locale.getDefault()).format(new Date(millis));
            }
            double v = ((Number) value).doubleValue();
            return new DecimalFormat(textFormatting).format(v);
        }
    }

    public final LabelFormatter u0 = new LabelFormatter();
    /** DecimalFormat pattern of the labels. */
    public String textFormatting = "#0.##";

    protected g_2(Context context) {
        super(context);
    }

    protected abstract boolean isDateAxis();
}
