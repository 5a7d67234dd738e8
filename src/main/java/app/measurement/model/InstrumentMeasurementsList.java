/*
 * Value wrapper around a list of readings, whose equality, hash and text all delegate to that
 * list.
 */
package app.measurement.model;

import java.util.List;

public final class InstrumentMeasurementsList {
    public final List<InstrumentMeasurementObject> measurements;

    public InstrumentMeasurementsList(List<InstrumentMeasurementObject> list) {
        // The list is stored as given, not copied, so later changes to it alter this object's
        // equality and hash.
        this.measurements = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstrumentMeasurementsList)) {
            return false;
        }
        // Follows List.equals: equal readings in the same order.
        if (!this.measurements.equals(((InstrumentMeasurementsList) obj).measurements)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.measurements.hashCode();
    }

    public final String toString() {
        return "InstrumentMeasurementsList(measurements=" + this.measurements + ")";
    }
}
