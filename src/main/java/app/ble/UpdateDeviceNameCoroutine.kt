/*
 * Renames the stored device found by the GATT device's address, then has the Bluetooth provider
 * check the connection.
 */
package app.ble

import app.device.DeviceConnection
import com.jalrezo.masterapp.data.model.local.Device

suspend fun BluetoothServiceBase.updateDeviceNameCoroutine(
    device: DeviceConnection,
    newName: String
) {
    (deviceRepository.get(device.gatt?.device?.address ?: "") as Device?)?.let { deviceFromRoom ->
        deviceFromRoom.name = newName
        deviceRepository.update(deviceFromRoom)
    }
    // Runs even when no stored record was found, so the check never depends on the rename.
    bluetoothProvider.checkBlacklistedDevice(
        device,
        dataStoreRepository
    )
}
