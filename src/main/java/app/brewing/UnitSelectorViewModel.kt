/*
 * Builds the unit selector's list and saves the unit a user picks. On creation, a coroutine on io
 * reads the stored unit for each configured measurement type from the settings repository. It then
 * publishes one DisplayUnit per type to unitsFlow. Selection events launch LaunchIoCoroutine. Each
 * save method writes to the repository first and then asks SyncService for a sync.
 */
package app.brewing

import androidx.lifecycle.viewModelScope
import app.ble.coroutines.MeasurementSettingsRepository
import app.dispatch.BundleArgsValidator
import app.network.SyncService
import app.settings.MeasurementType
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class UnitSelectorViewModel(
    private val dataStoreRepository: MeasurementSettingsRepository,
    private val syncService: SyncService,
) : SortingViewModel() {

    /**
     * Starts as an empty list until the init coroutine publishes the built list, which
     * unitsFlowWrapper exposes read-only.
     */
    val unitsFlow: MutableStateFlow<List<DisplayUnit>> = MutableStateFlow(listOf())

    val unitsFlowWrapper: StateFlow<List<DisplayUnit>> = unitsFlow.asStateFlow()

    init {
        viewModelScope.launch(io) {
            // If unitsFlow changed while the units were being read, compareAndSet fails, so the
            // types and units are read again and the swap is retried.
            do {
                val previousValue = unitsFlow.value

                val measurementTypes = JalreZoApp.currentApp.appConfig.measurementTypes

                val newValue = measurementTypes.map() { type ->
                    val selectedUnit = resolveUnit(type)
                    DisplayUnit(
                        title = type.title,
                        units = type.units,
                        selectedUnit = selectedUnit
                    )
                }
            } while (!unitsFlow.compareAndSet(previousValue, newValue))
        }
    }

    /**
     * Takes the first current value of the repository flow tied to each type; a stored value that
     * is not a MeasurementUnit makes the cast throw ClassCastException.
     */
    suspend fun resolveUnit(type: MeasurementType): MeasurementUnit {
        return when (type) {
            MeasurementType.temperature -> dataStoreRepository.alcoholFlow.first() as MeasurementUnit
            MeasurementType.color -> dataStoreRepository.originalGravityFlow.first() as MeasurementUnit
            MeasurementType.pressure -> dataStoreRepository.extractFlow.first() as MeasurementUnit
            MeasurementType.density -> {
                val unit = dataStoreRepository.densityMeterDefaultUnits.first() as UnitEnum
                // Plato is shown as the beer specific gravity coefficient
                if (unit == UnitEnum.plato) UnitEnum.specificGravityBeerCoefficient else unit
            }
        }
    }

    /** A unit picked in the selector's list (`LazyListContent` kind 0): [LaunchIoCoroutine] saves it. */
    @Suppress("UNCHECKED_CAST")
    fun onEvent(event: app.ui.selection.SelectUnit) {
        // Launched in viewModelScope, so a pending save is cancelled when the view model is
        // cleared.
        viewModelScope.launch(block = LaunchIoCoroutine(this, event, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * The write comes before the sync request, so a throwing write means no sync is requested; the
     * two save methods below follow the same order.
     */
    suspend fun saveTemperatureUnit(unit: TemperatureUnit) {
        dataStoreRepository.saveTemperatureUnit(unit)
        syncService.requestSync()
    }

    suspend fun saveColorUnit(unit: ColorUnit) {
        dataStoreRepository.saveColorUnit(unit)
        syncService.requestSync()
    }

    suspend fun savePressureUnit(unit: PressureUnit) {
        dataStoreRepository.savePressureUnit(unit)
        syncService.requestSync()
    }

}
