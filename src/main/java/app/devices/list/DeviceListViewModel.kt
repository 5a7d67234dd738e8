package app.devices.list

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The device list's view model (written from its caller, `app/batch/detail/DispatchLambda` kind 3): hands on the rows picked. */
class DeviceListViewModel : ViewModel() {
    private val _events = MutableSharedFlow<DeviceEntrySelected>(extraBufferCapacity = 16)
    val events: SharedFlow<DeviceEntrySelected> = _events

    fun sendEvent(event: DeviceEntrySelected) {
        _events.tryEmit(event)
    }
}
