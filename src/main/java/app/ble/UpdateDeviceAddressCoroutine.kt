/*
 * Looks up the stored device by the GATT device's current address and saves the new address only
 * when it differs; a missing record leaves everything unchanged.
 */
package app.ble

import app.device.DeviceConnection
import com.jalrezo.masterapp.data.model.local.Device

suspend fun BluetoothServiceBase.updateDeviceAddressCoroutine(
    device: DeviceConnection,
    newAddress: String
) {
    (deviceRepository.get(device.gatt?.device?.address ?: "") as Device?)
        ?.let { deviceFromRoom ->
            if (deviceFromRoom.address != newAddress) {
                deviceFromRoom.address = newAddress
                deviceRepository.update(deviceFromRoom)
            }
        }
}
