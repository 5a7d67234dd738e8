/*
 * Passes the given device connection to the Bluetooth provider's reset call.
 */
package app.ble

import app.device.DeviceConnection

suspend fun BluetoothServiceBase.gattResetCoroutine(device: DeviceConnection) {
    bluetoothProvider.resetDevice(device)
}
