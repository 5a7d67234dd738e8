/*
 * Exposes the stored measurement mode as a flow, and holds the settings repository and sync
 * service that ModeSyncContinuation calls.
 */
package app.measure

import app.viewmodel2.SortingViewModel
import app.ble.coroutines.MeasurementSettingsRepository
import app.network.SyncService
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.flow.Flow

class MeasurementViewModel(
    val dataStoreRepository: MeasurementSettingsRepository,
    val syncService: SyncService
) : SortingViewModel() {
    val measurementModeFlow: Flow<MeasurementMode> = dataStoreRepository.measuringModeFlow
}
