package settings.measureunit.model

import app.ble.coroutines.MeasurementSettingsRepository
import app.network.SyncService
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel
import logging.LogRepository

/**
 * The view model of the newer measure-unit screen (`MeasureUnitFragment`, DI branch 61), written from
 * its callers: the settings [repository] the units are read from and stored in, and the pro unit the
 * user tapped before the paywall ([pendingUnit]), stored once premium is granted. It is the older
 * screen's view model underneath, because both screens bind the one layout `fragment_measurement_unit`.
 */
class MeasureUnitViewModel(
    val repository: MeasurementSettingsRepository,
    val logRepository: LogRepository,
    val syncService: SyncService,
) : MeasurementUnitViewModel() {

    var pendingUnit: UnitEnum? = null
}
