package app.debug.hilt

import java.util.UUID

/**
 * Data class representing a registered device.
 *
 * @property uuid The unique identifier of the device
 * @property deviceName The name of the device
 * @property backendResponse Status text of the last check-in, or null before the first one
 */
internal data class DebugRegisterDevice(
    val uuid: UUID,
    val deviceName: String,
    val backendResponse: String?,
)
