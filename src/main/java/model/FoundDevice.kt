package model

import android.bluetooth.BluetoothDevice
import com.jalrezo.masterapp.enums.DeviceType

/** An instrument seen by the current scan: the Android device and the kind its advertisement names. */
data class FoundDevice(
    val device: BluetoothDevice,
    val type: DeviceType,
)
