// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package s;

public final class StringFormat {
    private StringFormat() {
    }

    /** Case index of an int-coded mode in the library's switches: the code itself. */
    public static int ordinalOf(int mode) {
        return mode;
    }
}
