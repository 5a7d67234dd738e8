package app.measure2

import app.ble.coroutines.MeasurementSettingsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Counts a started measurement towards the free tier's recording limit: stores its time with the others
 * (read back as `savedRecordingTimestamps`). Written from its caller, ClearMeasurementsAction.
 */
class ClearMeasurementsBlock(private val repository: MeasurementSettingsRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.appendTimestamp(System.currentTimeMillis())
    }
}
