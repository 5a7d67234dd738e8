// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package za;

import core.UpdateSuspension;

/** Suspends the updates of an axis until dispose. */
public class UpdateSuspender extends UpdateSuspension {
    public UpdateSuspender(pa.RangedAxis axis) {
        super(axis);
    }
}
