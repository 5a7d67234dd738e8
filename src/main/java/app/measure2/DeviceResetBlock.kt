package app.measure2

import app.ble.coroutines.MeasurementSettingsRepository
import kotlinx.coroutines.CoroutineScope

/** Starts the recording limit's count again (the stored measurement times are dropped); written from ResetDeviceStateAction. */
class DeviceResetBlock(private val repository: MeasurementSettingsRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.saveRecordingTimestamps(emptyList())
    }
}
