package app.ble

import app.device.DeviceConnection

suspend fun BluetoothServiceBase.updateDeviceAddressCoroutine(
    device: DeviceConnection,
    newAddress: String
) {
    deviceRepository.get(device.gatt?.device?.address ?: "")
        ?.let { deviceFromRoom ->
            if (deviceFromRoom.address != newAddress) {
                deviceFromRoom.address = newAddress
                deviceRepository.update(deviceFromRoom)
            }
        }
}
