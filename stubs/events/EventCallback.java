// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package events;

/** Receives the messages it subscribed to on an event aggregator. */
public interface EventCallback {
    void onEvent(Object message);
}
