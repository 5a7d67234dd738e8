package app.energy

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import app.ble.coroutines.MeasurementSettingsRepository
import app.settings.EnergyUnit

/**
 * The energy formula setting (written from its callers: the choose-project rows of `ChooseProjectContent`, one per
 * [EnergyUnit], and their tap, `DeferredAction` kind 8): a picked unit is stored where `energyUnit` reads it.
 */
class EnergySettingsModel(private val settings: MeasurementSettingsRepository) : ViewModel() {
    /** A tapped row's unit. */
    class ActionRequest(val unit: EnergyUnit)

    /** Stores the request's unit as the energy setting. */
    suspend fun handle(request: ActionRequest) {
        settings.store.edit { it[stringPreferencesKey("energyUnit")] = request.unit.name }
    }
}
