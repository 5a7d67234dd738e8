package app.devices.events

import app.devices.model.DeviceEntry

/** A device row tapped on the overview (written from its caller, `app/batch/detail/DispatchLambda` kind 7). */
data class DeviceEntryEvent(val entry: DeviceEntry)
