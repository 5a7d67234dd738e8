package app.brewing

/**
 * A unit that a unit-selector row offers: the first commit's `ApiConfig` (a selectable item with its API and key
 * names), under the name `DisplayUnit`, `UnitSaver` and `UnitSelectorViewModel` give it.
 */
typealias MeasurementUnit = ApiConfig
