package com.jalrezo.masterapp.settings.devicesettings.views

import android.content.Context
import app.ble.BluetoothRepository
import app.device.DeviceConnection
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManager
import com.jalrezo.masterapp.enums.DeviceType

/**
 * What the newer device-settings screens' `clickHandler()` answers (written from EasyDensClickListener,
 * EasyDens2ClickListener, EasyDeviceSettingsClickListener and SettingsDialogClickListener): the instrument of an
 * address on the newer Bluetooth stack, its type's name, connecting, disconnecting and resetting it. The manage
 * screen that opens these screens connects on the older stack: an instrument connected there only is answered from
 * there, and its commands go there (as ConnectViewModel's).
 */
class DeviceSettingsClickHandler(private val repository: BluetoothRepository) {
    /** The connected instrument of [address] (on the newer stack, else the older stack's connection to it), or null. */
    fun findDevice(address: String): DeviceConnection? = repository.findConnectedDevice(address)
        ?: commandDevice(address)?.let { ble -> DeviceType.fromType(ble.type.type)?.let { DeviceConnection(ble.bluetoothDevice, it) } }

    /** The older stack's connection to the instrument of [address], or null. */
    fun commandDevice(address: String): BLEDevice? =
        BluetoothDeviceManager.current?.connectedDevices?.firstOrNull { it.bluetoothDevice.address == address }

    /** The instrument's type name, as the older screens show it ("EasyDens", "SmartRef"). */
    fun getDeviceName(context: Context, address: String): String =
        findDevice(address)?.type?.getDeviceName(context) ?: address

    /** Connects the instrument of [address] among the found ones. */
    fun connectDevice(address: String) {
        repository.foundDevices.find { it.device.address == address }
            ?.let { repository.connectDevice(it.device, it.type.deviceGroup) }
    }

    fun disconnectDevice(address: String) {
        repository.findConnectedDevice(address)?.let(repository::disconnectDevice)
            ?: commandDevice(address)?.let { BluetoothDeviceManager.current?.disconnect(it) }
    }

    /** The factory reset: the older stack's command where the instrument is connected there, else the newer stack's. */
    fun resetDevice(connection: DeviceConnection) =
        commandDevice(connection.device.address)?.resetToFactorySettings() ?: repository.resetDevice(connection)
}
