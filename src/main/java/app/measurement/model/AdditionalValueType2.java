package app.measurement.model;

public final class AdditionalValueType2 {

    /**
     * Returns the one shared serializer instance; every call yields the same object.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return AdditionalValue2.INSTANCE;
    }
}
