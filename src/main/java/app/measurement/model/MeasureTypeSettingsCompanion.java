/*
 * Returns MeasureTypeSettings' companion serializer, exposing that KSerializer through this type.
 */
package app.measurement.model;

public final class MeasureTypeSettingsCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return MeasureTypeSettings.Companion.serializer();
    }
}
