// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package za;

import core.UpdateSuspension;

/** Suspends the updates of a chart surface until closed; the surface redraws then. */
public final class x extends UpdateSuspension implements java.io.Closeable {
    public x(Object surface) {
        super(surface);
    }
}
