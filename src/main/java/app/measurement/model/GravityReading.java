/*
 * Returns the ApiProject companion serializer, so this type hands out ApiProject's KSerializer.
 */
package app.measurement.model;

public final class GravityReading {

    public final kotlinx.serialization.KSerializer serializer() {
        return com.jalrezo.masterapp.data.model.remote.ApiProject.Companion.serializer();
    }
}
