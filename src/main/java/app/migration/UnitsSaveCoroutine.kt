package app.migration

import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.coroutines.CoroutineScope

/** Saves the measurement mode and temperature unit carried over from the old preference files. */
class UnitsSaveCoroutine(
    private val settings: MeasurementSettingsRepository,
    private val mode: MeasurementMode,
    private val temperatureUnit: TemperatureUnit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.saveMeasurementMode(mode)
        settings.saveTemperatureUnit(temperatureUnit)
    }
}
