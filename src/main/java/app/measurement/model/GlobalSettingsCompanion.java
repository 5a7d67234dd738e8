/*
 * Returns GlobalSettings' companion serializer, exposing that KSerializer through this type.
 */
package app.measurement.model;

public final class GlobalSettingsCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return GlobalSettings.Companion.serializer();
    }
}
