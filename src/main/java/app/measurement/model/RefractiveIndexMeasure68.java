package app.measurement.model;

public final class RefractiveIndexMeasure68 {
    /**
     * The top-bar icon avatar/ScreenContentLambda hands IconButton for this screen (the close icon). Written from that
     * caller.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1104810010, false, account.CloseIcon.INSTANCE);

    /**
     * Returns the one shared serializer instance; every call yields the same object.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RefractiveIndexMeasure69.INSTANCE;
    }
}
