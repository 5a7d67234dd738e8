package app.migration

import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit

/**
 * Saves the mode, then the temperature unit; if the first call throws, the second never runs.
 */
internal suspend fun saveUnits(
    useCaseImpl: MeasurementSettingsRepository,
    measurementMode: MeasurementMode,
    temperatureUnit: TemperatureUnit
) {
    useCaseImpl.saveMeasurementMode(measurementMode)
    useCaseImpl.saveTemperatureUnit(temperatureUnit)
}
