package app.viewmodel.settings

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * The debug settings the debug menu's view model reads and writes on the settings repository (written from
 * SettingsViewModel and its actions): the cloud environment under the key the app's network reads
 * (`batchFlow`), the battery-level override (-1 unset) and the last sync time (null clears it).
 */

val MeasurementSettingsRepository.cloudEnvironmentFlow: Flow<CloudEnvironment>
    get() = batchFlow.map { CloudEnvironment.valueOf((it ?: CloudEnvironment.production).toString()) }

suspend fun MeasurementSettingsRepository.saveCloudEnvironment(environment: CloudEnvironment) {
    store.edit { it[stringPreferencesKey("batch")] = environment.name }
}

val MeasurementSettingsRepository.optionalIntSettingFlow: Flow<Int>
    get() = batteryLevelOverride

suspend fun MeasurementSettingsRepository.saveIntSetting(value: Int) {
    store.edit { it[intPreferencesKey("batteryLevelOverride")] = value }
}

suspend fun MeasurementSettingsRepository.saveLongSetting(value: Long?) {
    store.edit { if (value == null) it.remove(longPreferencesKey("lastSyncTime")) else it[longPreferencesKey("lastSyncTime")] = value }
}
