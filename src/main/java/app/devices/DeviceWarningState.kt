package app.devices

import app.device.DeviceConnection
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SmartRef.Warning

/** A connected instrument with the warning it reports, if any (written from `app.callbacks.LambdaDispatcher` kind 22). */
data class DeviceWarningState(val device: DeviceConnection, val warning: Warning?)
