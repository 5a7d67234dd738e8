package app.devices.model

/** One instrument row of the device lists (written from its callers, `app/batch/detail/DispatchLambda` kinds 3 and 7). */
data class DeviceEntry(val address: String, val name: String)
