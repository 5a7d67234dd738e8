/*
 * Pairs a measurement type's title, its selectable units and the unit currently chosen.
 */
package app.brewing

data class DisplayUnit(
    val title: Int,
    val units: List<MeasurementUnit>,
    val selectedUnit: MeasurementUnit,
)
