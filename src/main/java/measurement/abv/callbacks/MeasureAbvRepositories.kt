/*
 * Exposes the measurement settings repository and sync service as public properties of a
 * SortingViewModel subclass.
 */
package measurement.abv.callbacks

import app.ble.coroutines.MeasurementSettingsRepository
import app.network.SyncService
import app.viewmodel2.SortingViewModel

class MeasureAbvRepositories(val dataStoreRepository: MeasurementSettingsRepository, val syncService: SyncService) : SortingViewModel() {
}
