package model

import app.device.DeviceConnection
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface

/**
 * A connection event or a device warning of the newer Bluetooth stack: the instrument it concerns and the
 * code it came with (null when there is none). Written from BluetoothRepository, its one caller.
 */
data class ErrorRecord(
    val connection: DeviceConnection,
    val error: ErrorCodeInterface?,
)
