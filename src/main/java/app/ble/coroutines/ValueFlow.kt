package app.ble.coroutines

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * One stored setting of [MeasurementSettingsRepository] by [index]: the value stored under its key
 * (null when none is stored), again each time it changes.
 */
class ValueFlow(data: Flow<Preferences>, index: Int) :
    Flow<Any?> by data.map({ prefs: Preferences -> MeasurementPreferences.raw(prefs, keys.getOrElse(index) { "value$index" }) }).distinctUntilChanged() {
    companion object {
        private val keys = listOf(
            "auto_save_enabled", "lock", "language", "region", "backup", "restore", "syncState",
            "batch", "warning", "export", "lastSync", "syncTime",
        )
    }
}
