package app.brewing

/**
 * A unit that a unit-selector row offers (written from its callers: `DisplayUnit`, `UnitSaver`, which logs an
 * unsaved unit by its [keyName]).
 */
interface MeasurementUnit {
    val keyName: String
}
