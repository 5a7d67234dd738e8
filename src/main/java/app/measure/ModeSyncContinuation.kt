/*
 * Saves the chosen mode first and then syncs, so the sync runs only after the save returns without
 * throwing.
 */
package app.measure

import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.CoroutineScope

class ModeSyncContinuation(val viewModel: MeasurementViewModel, val mode: MeasurementMode) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataStoreRepository.saveMeasurementMode(mode)
        viewModel.syncService.sync()
    }
}
