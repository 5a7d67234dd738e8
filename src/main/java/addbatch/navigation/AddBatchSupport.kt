package addbatch.navigation

import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.Device2
import app.brewing.project.Recipe
import app.repository.MeasureRepository
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import timing.Clock

// Written from their callers in this package (AddBatchViewModel, ProjectInfoLoader, SaveStyleContinuation).

/** The measure types this app offers, first the default one of a new batch: the app's configured device types. */
val MeasurementSettingsRepository.measureTypes: List<MeasureType>
    get() = JalreZoApp.currentApp.appConfig.connectableDeviceTypes

/** The account's instrument of that cloud id, as the app keeps it; null when the account has none such. */
suspend fun MeasureRepository.fetchByName(name: String): Device2? =
    getInstruments().firstOrNull { it.id == name }?.let { Device2(deviceId = it.id, name = it.name, type = it.type, deletedAt = it.deactivatedAt) }

/** Marks the recipe changed here before it is stored and synced, as RecordSaver does for a batch. */
fun Recipe.modify() {
    updatedAt = Clock.now()
    if (syncState != SyncState.created) syncState = SyncState.modified
}
