// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package Ba;

import java.util.ArrayList;
import java.util.Date;

/** A list of Date values. */
public class a_2 extends ArrayList<Date> implements b_2<Date> {
    public a_2() {
    }
}
