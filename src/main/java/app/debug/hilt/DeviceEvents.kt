package app.debug.hilt

/** A new random identity for this device (the name and the last answer stay). */
internal object Reset : DeviceEvent

/** Registers this device with the cloud under its identity and name. */
internal object Checkin : DeviceEvent
