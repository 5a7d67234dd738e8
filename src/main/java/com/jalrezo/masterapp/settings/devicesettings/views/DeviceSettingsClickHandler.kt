package com.jalrezo.masterapp.settings.devicesettings.views

import android.content.Context
import app.ble.BluetoothRepository
import app.device.DeviceConnection

/**
 * What the newer device-settings screens' `clickHandler()` answers (written from EasyDensClickListener,
 * EasyDens2ClickListener, EasyDeviceSettingsClickListener and SettingsDialogClickListener): the instrument of an
 * address on the newer Bluetooth stack, its type's name, connecting, disconnecting and resetting it.
 */
class DeviceSettingsClickHandler(private val repository: BluetoothRepository) {
    /** The connected instrument of [address], or null. */
    fun findDevice(address: String): DeviceConnection? = repository.findConnectedDevice(address)

    /** The instrument's type name, as the older screens show it ("EasyDens", "SmartRef"). */
    fun getDeviceName(context: Context, address: String): String =
        findDevice(address)?.type?.getDeviceName(context) ?: address

    /** Connects the instrument of [address] among the found ones. */
    fun connectDevice(address: String) {
        repository.foundDevices.find { it.device.address == address }
            ?.let { repository.connectDevice(it.device, it.type.deviceGroup) }
    }

    fun disconnectDevice(address: String) {
        findDevice(address)?.let(repository::disconnectDevice)
    }

    fun resetDevice(connection: DeviceConnection) = repository.resetDevice(connection)
}
