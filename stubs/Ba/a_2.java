// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package Ba;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/** A list of Date values. */
public class a_2 implements b_2 {
    private final List<Date> values = new ArrayList<>();

    public a_2() {
    }

    public a_2(Collection<Date> values) {
        this.values.addAll(values);
    }

    public void add(Date value) {
        values.add(value);
    }

    @Override
    public int getSize() {
        return values.size();
    }

    @Override
    public Object getItem(int index) {
        return values.get(index);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && values.equals(((a_2) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
