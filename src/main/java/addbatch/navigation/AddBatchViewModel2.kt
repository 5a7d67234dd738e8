/*
 * Exposes the export settings flow from the measurement settings repository as LiveData on a
 * sorting view model.
 */
package addbatch.navigation

import app.ble.coroutines.MeasurementSettingsRepository
import androidx.lifecycle.asLiveData
import app.viewmodel2.SortingViewModel

class AddBatchViewModel2 constructor(
    dataStoreRepository: MeasurementSettingsRepository
) :
    SortingViewModel() {
    val settings = dataStoreRepository.exportFlow.asLiveData()
}
