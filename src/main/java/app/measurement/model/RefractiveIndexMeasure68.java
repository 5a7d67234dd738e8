package app.measurement.model;

public final class RefractiveIndexMeasure68 {

    /**
     * Returns the one shared serializer instance; every call yields the same object.
     */
    public final bd.KSerializer serializer() {
        return RefractiveIndexMeasure69.INSTANCE;
    }
}
