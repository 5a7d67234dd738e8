package app.measurement.model;

public final class EasyDens2ActionThree {

    /**
     * Returns the one shared serializer instance; every call yields the same object.
     */
    public final bd.KSerializer serializer() {
        return RefractiveIndexMeasure30.INSTANCE;
    }
}
