// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package app.chart;

/** A list of date values, empty to start with. */
public class TimeValues extends Ba.a_2 {
    public TimeValues() {
    }
}
