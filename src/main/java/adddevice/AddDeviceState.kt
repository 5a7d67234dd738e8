package adddevice

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import animation.ConnectInstrument
import app.device.DeviceConnection
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The add-device screen's view model, under the name the dispatcher `ComposeRouterLambda` (case 16) gives it
 * (`AddDeviceScreens` imported it as `ProjectDataDaoImpl`); written from `animation.AddDeviceScreen` and
 * `AddDeviceContent`: the route it was opened for (its instrument type, NONE when none was handed on), the
 * instrument type picked on the screen, the instrument group picked (the sheet goes on to its connect step), the
 * connected instruments the list marks, and the one-off effects (the top bar's back tap).
 */
class AddDeviceState(savedStateHandle: SavedStateHandle) : SortingViewModel() {
    val route = ConnectInstrument(savedStateHandle.get<InstrumentType>("instrumentType") ?: InstrumentType.NONE)

    val state = MutableStateFlow(route.instrumentType)

    val effect = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val groupSelected = MutableSharedFlow<DeviceGroup>(extraBufferCapacity = 1)

    /** Set by the sheet that shows the screen (the newer stack's connected instruments). */
    lateinit var connectedDevices: LiveData<List<DeviceConnection>>

    fun onInstrumentSelected(instrumentType: InstrumentType) {
        state.value = instrumentType
    }

    fun onDeviceGroupSelected(group: DeviceGroup) {
        groupSelected.tryEmit(group)
    }

    fun onBackClicked() {
        effect.tryEmit(Unit)
    }
}
