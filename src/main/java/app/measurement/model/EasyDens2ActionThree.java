/*
 * Returns the RefractiveIndexMeasure30 singleton, which serves as this type's KSerializer.
 */
package app.measurement.model;

public final class EasyDens2ActionThree {

    public final kotlinx.serialization.KSerializer serializer() {
        return RefractiveIndexMeasure30.INSTANCE;
    }
}
