package app.measure2

import app.ble.coroutines.MeasurementSettingsRepository
import kotlinx.coroutines.CoroutineScope

/** Stores the free tier's measurement counter as [count]; written from IncrementCounterAction. */
class IncrementCounterBlock(
    private val count: Int,
    private val repository: MeasurementSettingsRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.saveMeasurementsCounter(count)
    }
}
