package app.ble

import c4.DeviceConnection

/**
 * Hands the reset of this connection to bluetoothProvider.
 */
suspend fun BluetoothServiceBase.gattResetCoroutine(device: DeviceConnection) {
    bluetoothProvider.resetDevice(device)
}
