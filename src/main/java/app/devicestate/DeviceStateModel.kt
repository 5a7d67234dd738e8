/*
 * Holds observable state for the easydens and smartref device groups, recomputed from each
 * connection list passed to updateDevices. That method looks up one connection per group and sets
 * that group's enabled flow from the connection's disabled flag. It calls notifyChange once, after
 * both groups are updated.
 */
package app.devicestate

import app.ble.coroutines.MeasurementSettingsRepository
import app.repository.MeasureRepository
import app.repository.Project
import app.viewmodel2.SortingViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import app.device.DeviceConnection
import app.devicelist.findByGroup

import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.data.model.remote.Instrument

class DeviceStateModel(
    val settings: MeasureRepository,
    val deviceRepository: Project,
    private val dataStoreRepository: MeasurementSettingsRepository,

    ) : SortingViewModel() {
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val smartrefEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val easydensEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val showEasydens: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Once updateDevices sets these to true, they stay true even when a later list lacks the
     * group.
     */
    val easydensDetected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val smartrefDetected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private var easydensSeen: Boolean = false
    private var smartrefSeen: Boolean = false
    val devices: MutableStateFlow<List<Instrument>> = MutableStateFlow(emptyList())

    fun updateDevices(devices: List<DeviceConnection>) {


        val easydens = devices.findByGroup(DeviceGroup.easydens)
        val smartref = devices.findByGroup(DeviceGroup.smartref)

        // Example: a connection with disabled true gives detected true and enabled false, while a
        // missing group gives enabled false and leaves detected unchanged.
        if (easydens != null) {
            easydensDetected.value = true
            easydensEnabled.value = !easydens.disabled
        } else {
            easydensEnabled.value = false
        }

        if (smartref != null) {
            smartrefDetected.value = true
            smartrefEnabled.value = !smartref.disabled
        } else {
            smartrefEnabled.value = false
        }

        notifyChange()


    }
}
