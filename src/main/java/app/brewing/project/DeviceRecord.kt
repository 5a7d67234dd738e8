package app.brewing.project

import com.jalrezo.masterapp.enums.DeviceType

/**
 * A known instrument: its address and type, whether its connection was closed, its name and serial number, when it
 * was first seen, whether the user enabled it, when it last connected and when it was last synced (written from its
 * callers: ConnectDeviceCoroutine builds it, the session's store keeps it; contact-support requests read its type).
 */
data class DeviceRecord(
    val address: String,
    val deviceType: DeviceType,
    var closed: Boolean,
    var name: String?,
    var serialNumber: String?,
    val createdTime: Long,
    var enabled: Boolean,
    var connectedTime: Long,
    var lastSyncedTime: Long,
)
