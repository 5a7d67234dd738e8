// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package Ba;

/** The values of one series. */
public interface b_2 {
    int getSize();

    /** The value at index; a Double, a Date or a Long. */
    Object getItem(int index);
}
