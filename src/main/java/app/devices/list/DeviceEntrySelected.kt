package app.devices.list

import app.devices.model.DeviceEntry

/** A device row picked in the device list (written from its caller, `app/batch/detail/DispatchLambda` kind 3). */
data class DeviceEntrySelected(val entry: DeviceEntry)
