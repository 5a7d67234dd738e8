package app.measurement.model;

public final class AbvReadingCompanion {

    /**
     * Returns the one shared serializer instance; every call yields the same object.
     */
    public final bd.KSerializer serializer() {
        return AbvReading.INSTANCE;
    }
}
