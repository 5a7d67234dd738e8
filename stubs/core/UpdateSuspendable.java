// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package core;

public interface UpdateSuspendable {
    UpdateSuspender suspendUpdates();

    /** Called when the last suspension of this target ends. */
    void resumeUpdates(UpdateSuspender suspender);
}
