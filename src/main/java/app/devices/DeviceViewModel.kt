/*
 * A Hilt view model for device screens. When it is created, it loads the user's instruments into
 * devicesState. It exposes Bluetooth connection and disconnection views as LiveData. It also
 * offers a liveData call that assigns an instrument to a project and then syncs that project.
 */
package app.devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.brewing.project.Device2
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepository
import app.repository.CalibrationRepository
import app.repository.MeasureRepository
import app.result.ResultState
import app.sync.repository.BaseSyncRepository
import app.viewmodel2.SortingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class DeviceViewModel @Inject constructor(
    private val instrumentRepository: MeasureRepository,
    private val deviceRepository: CalibrationRepository,
    private val projectRepository: ProjectRepository,
    private val bluetoothRepository: app.ble.BluetoothRepository,
) : SortingViewModel(
) {
    /**
     * Starts empty and is filled once by the init loop below.
     */
    val devicesState: MutableStateFlow<List<Device2>> =
        MutableStateFlow(listOf())

    init {
        // This runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            while (true) {
                val currentInstruments = devicesState.value

                // Instruments with a non-null deletedAt are dropped.
                val userInstruments = instrumentRepository.getInstruments().map { it.toEntity(instrumentRepository) }.filter { it.deletedAt == null }

                // The value is written only if the state still equals the snapshot taken before
                // the fetch. If another writer changed it meanwhile, the loop fetches again, and
                // it ends after the first successful set.
                if (devicesState.compareAndSet(currentInstruments, userInstruments)) {
                    break
                }
            }
        }
    }

    /**
     * The instrument that just disconnected (the repository's disconnect events without a result code): a device's
     * settings screen goes back to the device list when it is its own (BaseDeviceFragment).
     */
    val selected: LiveData<app.device.DeviceConnection?> =
        bluetoothRepository.disconnectEventView.map { if (it?.error == null) it?.connection else null }

    /** The connected instrument of this address, as it connects and disconnects (null while it is not). */
    fun getDevice(address: String): LiveData<app.device.DeviceConnection?> =
        bluetoothRepository.connectedDevicesView.map { list -> list.find { it.device.address == address } }

    /**
     * This emits loading, assigns the instrument, and then syncs the project if it is found. It
     * emits success(null) even when the project lookup returns null and no sync happens.
     * projectRepository must be a BaseSyncRepository or the cast throws. The block runs when the
     * LiveData gains an active observer.
     */
    fun fetchAndSyncDevice(
        serialNumber: String,
        projectId: UUID
    ): LiveData<ResultState<Unit>> = liveData {
        emit(ResultState.loading())
        deviceRepository.assignInstrument(serialNumber, projectId)

        projectRepository.get(projectId)?.let { project ->
            (projectRepository as BaseSyncRepository<UUID, ZenmeVanEntity, *>).updateAndSync(project, true)
        }

        emit(ResultState.success(null))
    }
}
