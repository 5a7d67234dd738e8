package app.debug.hilt

/** Event to update the device name */
internal data class DeviceName(
    val currentName: String,
) : DeviceEvent
