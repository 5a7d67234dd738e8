package app.measure3

import app.ble.coroutines.MeasurementSettingsRepository
import app.network.SyncService
import app.viewmodel2.SortingViewModel

/**
 * Bundles the settings repository and sync service that the save collectors reach through
 * store.run.
 */
class SettingsSyncStore(
    val dataStoreRepository: MeasurementSettingsRepository,
    val syncService: SyncService
) : SortingViewModel()
