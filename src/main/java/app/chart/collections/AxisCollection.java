/*
 * Holds chart axes and, at construction, marks the first axis primary when no axis is primary yet.
 * Lookup by ID expects each ID to match at most one axis and reports a duplicate with the ID in
 * the message.
 */
package app.chart.collections;

import app.delegate.TaggedDelegate;

import axes.AxisCore;
import axes.BaseEntity;
import app.measurement.model.RefractiveIndexMeasure39;

import collections.ObservableCollection;

import java.util.Objects;

import text.StringFormat;

public final class AxisCollection extends ObservableCollection {

    public AxisCollection() {

        // Removing the delegate before adding it keeps it from being registered twice.
        TaggedDelegate delegate = new TaggedDelegate(this, 9);

        removeObserver(delegate);
        addObserver(delegate);

        // The first element is read only so it can be promoted later. An empty collection has
        // nothing to mark, so the constructor returns.
        RefractiveIndexMeasure39 axis = isEmpty() ?
                null :
                (RefractiveIndexMeasure39) get(0);

        if (axis == null) return;
        int size = size();
        int index = 0;

        // The first axis becomes primary when no axis is primary yet.
        boolean check = true;

        // The scan stops at the first axis whose primary flag is already set. Example: flags
        // [false, true] leave check false and change nothing, while [false, false] make axis 0
        // primary.
        while (index < size) {

            RefractiveIndexMeasure39 currentAxis = (RefractiveIndexMeasure39) get(index);
            BaseEntity entity = (BaseEntity) currentAxis;
            if (entity.primaryAxis.value) {
                check = false;
                break;
            }

            ++index;
        }

        if (check) {
            ((BaseEntity) axis).primaryAxis.set(true);
        }
    }

    /**
     * Returns the one axis whose axisId equals the argument, or null if none does; Objects.equals
     * lets a null ID match a null axisId. A second match throws, and the catch rethrows a new
     * exception whose message carries the ID.
     */
    public final RefractiveIndexMeasure39 getAxisById(String axisId) {
        try {
            RefractiveIndexMeasure39 matchedAxis = null;
            int indexiterator = 0;

            // The count is read once before the scan.
            for(int count = size(); indexiterator < count; ++indexiterator) {
                RefractiveIndexMeasure39 currentAxis = (RefractiveIndexMeasure39) get(indexiterator);
                AxisCore baseAxis = (AxisCore) currentAxis;

                if (Objects.equals(baseAxis.axisId, axisId)) {
                    if (matchedAxis != null) {
                        throw new UnsupportedOperationException("There is more than on element");
                    }

                    matchedAxis = currentAxis;
                }
            }

            return matchedAxis;

        } catch (UnsupportedOperationException e) {
            Object idValue = axisId;
            String idText = Objects.toString(idValue);

            throw new UnsupportedOperationException(
                    StringFormat.concat(
                            "AxisCollection.getAxisById('",
                            idText,
                            "') returned more than one axis with the ID=",
                            idText,
                            ". Please check you have assigned correct axis Ids when you have multiple axes in IxveVio"));
        }
    }
}
