package app.measure3

import androidx.lifecycle.liveData
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import app.network.SyncService
import app.viewmodel2.SortingViewModel

/**
 * Bundles the settings repository and sync service that the save collectors reach through
 * store.run.
 */
class SettingsSyncStore(
    val dataStoreRepository: MeasurementSettingsRepository,
    val syncService: SyncService
) : SortingViewModel() {

    /** The unit picker's choice of the shown unit for a measure type; emits once it is saved and synced. */
    fun saveUnit(type: MeasureType, unit: UnitEnum) = liveData(io, block = MeasureTypeSaveCollector(type, this, unit))

    /** The picker's choice when it lists the temperature beside the units. */
    fun saveItem(type: MeasureType, item: LayoutFormSelectionItem) = liveData(io, block = UnitSaveCollector(item, type, this))
}
