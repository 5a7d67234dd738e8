/*
 * Immutable value for one instrument reading: temperature, specific gravity and timestamp. Its
 * equals, hashCode and toString all use those three fields.
 */
package app.measurement.model;

public final class InstrumentMeasurementObject {
    public final double temperatureCelsius;
    public final double specificGravity;
    public final long measuredAt;

    /**
     * The timestamp comes last here but first in toString and in the equality check.
     */
    public InstrumentMeasurementObject(double temperatureCelsius, double specificGravity, long measuredAt) {
        this.measuredAt = measuredAt;
        this.temperatureCelsius = temperatureCelsius;
        this.specificGravity = specificGravity;
    }

    /**
     * Doubles are compared with Double.compare, so two NaN values count as equal and 0.0 differs
     * from -0.0.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstrumentMeasurementObject)) {
            return false;
        }
        InstrumentMeasurementObject instrumentMeasurementObject = (InstrumentMeasurementObject) obj;
        if (this.measuredAt != instrumentMeasurementObject.measuredAt) {
            return false;
        }
        if (Double.compare(this.temperatureCelsius, instrumentMeasurementObject.temperatureCelsius) == 0 && Double.compare(this.specificGravity, instrumentMeasurementObject.specificGravity) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes (hash(measuredAt) * 31 + hash(temperature)) * 31 + hash(gravity), which agrees
        // with equals because Double.hashCode uses the same bit patterns as Double.compare.
        return Double.hashCode(this.specificGravity) + (Double.hashCode(this.temperatureCelsius) + Long.hashCode(this.measuredAt) * 31) * 31;
    }

    public final String toString() {
        long measuredAt = this.measuredAt;
        double temperatureCelsius = this.temperatureCelsius;
        double specificGravity = this.specificGravity;
        StringBuilder sb = new StringBuilder("InstrumentMeasurementObject(measuredAt=");
        sb.append(measuredAt);
        sb.append(", temperatureCelsius=");
        sb.append(temperatureCelsius);
        sb.append(", specificGravity=");
        sb.append(specificGravity);
        sb.append(")");
        return sb.toString();
    }
}
