/*
 * Returns the RefractiveIndexMeasure35 singleton, which serves as this type's KSerializer.
 */
package app.measurement.model;

public final class RefractiveIndexMeasure36 {

    public final kotlinx.serialization.KSerializer serializer() {
        return RefractiveIndexMeasure35.INSTANCE;
    }
}
