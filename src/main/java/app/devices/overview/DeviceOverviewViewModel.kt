package app.devices.overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.devices.events.DeviceEntryEvent
import app.devices.model.DeviceEntry

/** The device overview's view model (written from its caller, `app/batch/detail/DispatchLambda` kind 7): the device last tapped. */
class DeviceOverviewViewModel : ViewModel() {
    val selectedEntry = MutableLiveData<DeviceEntry>()

    fun handleEvent(event: DeviceEntryEvent) {
        selectedEntry.value = event.entry
    }
}
