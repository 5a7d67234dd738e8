package app.debug.hilt

/** Sealed interface representing events handled by [DeviceViewModel] */
internal sealed interface DeviceEvent
