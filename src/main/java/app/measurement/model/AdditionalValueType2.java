package app.measurement.model;

public final class AdditionalValueType2 {

    /**
     * Returns the one shared serializer instance; every call yields the same object.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return com.jalrezo.masterapp.data.model.remote.AdditionalValueType.Companion.serializer();
    }
}
