/*
 * An ArrayList whose lookups and single-element removal accept only NavRequestSnapshot values. Any
 * other argument, null included, is answered as absent, giving false or -1 without searching.
 */
package filtered.collections;

import navigation.NavRequestSnapshot;

import java.util.ArrayList;

public final class FilteredArrayList extends ArrayList implements SnapshotCollection {
    /**
     * The initial capacity goes straight to ArrayList and does not limit the size.
     */
    public FilteredArrayList(int i) {
        super(i);
    }

    @Override
    public final boolean contains(Object obj) {
        // The type check runs first, so a null or foreign object never reaches the superclass
        // search.
        if (!(obj instanceof NavRequestSnapshot)) {
            return false;
        }
        return super.contains((NavRequestSnapshot) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof NavRequestSnapshot)) {
            return -1;
        }
        return super.indexOf((NavRequestSnapshot) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof NavRequestSnapshot)) {
            return -1;
        }
        return super.lastIndexOf((NavRequestSnapshot) obj);
    }

    /**
     * Only this object-based remove is filtered; removal by index is inherited unchanged.
     */
    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof NavRequestSnapshot)) {
            return false;
        }
        return super.remove((NavRequestSnapshot) obj);
    }
}
