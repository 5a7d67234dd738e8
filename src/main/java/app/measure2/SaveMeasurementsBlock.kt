package app.measure2

import app.ble.coroutines.MeasurementSettingsRepository
import kotlinx.coroutines.CoroutineScope

/** Keeps only the given measurement times (those inside the last 30 days); written from SaveMeasurementsAction. */
class SaveMeasurementsBlock(
    private val timestamps: List<String>,
    private val repository: MeasurementSettingsRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.saveRecordingTimestamps(timestamps)
    }
}
