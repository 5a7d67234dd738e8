// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package pa;

import android.content.Context;

import com.ixvevio.data.model.e_2;

import za.EnumProperty;

public abstract class RangedAxis extends axes.BaseEntity {
    public final Context context;
    /** The visible range (the same object as visibleRange). */
    public final e_2 range = visibleRange;
    public final EnumProperty autoRangeMode = new EnumProperty(null, AbvReading.Once);

    protected RangedAxis(Context context) {
        this.context = context;
    }
}
