// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package observers;

/** Hears that a property changed. */
public interface ChangeObserver {
    void onChanged();
}
