/*
 * Returns the RefractiveIndexMeasure63 singleton, which serves as this type's KSerializer.
 */
package app.measurement.model;

public final class RefractiveIndexMeasure63Companion {

    public final kotlinx.serialization.KSerializer serializer() {
        return RefractiveIndexMeasure63.INSTANCE;
    }
}
