// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A list that tells its observers which items were added and removed. */
public class ObservableCollection extends ArrayList<Object> {
    private final List<CollectionObserver> observers = new ArrayList<>();

    public ObservableCollection() {
    }

    public ObservableCollection(Collection<?> items) {
        super(items);
    }

    public void addObserver(CollectionObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(CollectionObserver observer) {
        observers.remove(observer);
    }

    protected void notifyChanged(Collection<?> added, Collection<?> removed) {
        if (added.isEmpty() && removed.isEmpty()) return;
        CollectionChangeArgs args = new CollectionChangeArgs(added, removed);
        for (CollectionObserver observer : new ArrayList<>(observers)) observer.onCollectionChanged(this, args);
    }

    @Override
    public boolean add(Object item) {
        super.add(item);
        notifyChanged(Collections.singletonList(item), Collections.emptyList());
        return true;
    }

    @Override
    public void add(int index, Object item) {
        super.add(index, item);
        notifyChanged(Collections.singletonList(item), Collections.emptyList());
    }

    @Override
    public boolean addAll(Collection<?> items) {
        boolean changed = super.addAll(items);
        notifyChanged(items, Collections.emptyList());
        return changed;
    }

    @Override
    public Object set(int index, Object item) {
        Object old = super.set(index, item);
        notifyChanged(Collections.singletonList(item), Collections.singletonList(old));
        return old;
    }

    @Override
    public Object remove(int index) {
        Object old = super.remove(index);
        notifyChanged(Collections.emptyList(), Collections.singletonList(old));
        return old;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        if (removed) notifyChanged(Collections.emptyList(), Collections.singletonList(item));
        return removed;
    }

    @Override
    public void clear() {
        List<Object> old = new ArrayList<>(this);
        super.clear();
        notifyChanged(Collections.emptyList(), old);
    }
}
