// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package core;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Counts suspensions per target; when the last one ends, an UpdateSuspendable target resumes.
 */
public class UpdateSuspension implements UpdateSuspender {
    private static final Map<Object, int[]> COUNTS = new WeakHashMap<>();

    public final Object target;
    public boolean resumeWithInvalidate = true;
    private boolean disposed;

    public UpdateSuspension(Object target) {
        this.target = target;
        synchronized (COUNTS) {
            int[] count = COUNTS.get(target);
            if (count == null) COUNTS.put(target, count = new int[1]);
            count[0]++;
        }
    }

    public static boolean isSuspended(Object target) {
        synchronized (COUNTS) {
            int[] count = COUNTS.get(target);
            return count != null && count[0] > 0;
        }
    }

    public void dispose() {
        if (disposed) return;
        disposed = true;
        boolean last;
        synchronized (COUNTS) {
            int[] count = COUNTS.get(target);
            last = count == null || --count[0] <= 0;
            if (last) COUNTS.remove(target);
        }
        if (last && target instanceof UpdateSuspendable) ((UpdateSuspendable) target).resumeUpdates(this);
    }

    @Override
    public void close() {
        dispose();
    }
}
