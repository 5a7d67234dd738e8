// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package va;

import android.content.Context;

/** Makes the tooltip views of a series. */
public class c_2 {
    public wa.b_2 d(Context context, j_2 seriesInfo, Class<?> modifierType) {
        return e(context, (k_2) seriesInfo, modifierType);
    }

    public wa.b_2 e(Context context, k_2 seriesInfo, Class<?> modifierType) {
        return new wa.e_2(context, seriesInfo);
    }
}
