/*
 * Turns GATT callbacks into the repository's connection bookkeeping and a chain of characteristic
 * reads. After service discovery, each address gets a queue in pendingReads. Every read callback
 * for a listed device pulls the next entry, so reads go out one at a time. When the queue is empty
 * it is dropped, and the blacklist check and then the firmware check run on the repository's
 * scope. A disconnect removes both the queue and the listed connection, so a later read callback
 * returns early and starts nothing.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import app.device.DeviceConnection
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.launch
import model.MeasurementBuffer
import java.util.UUID

/**
 * The repository's GATT callback: a connected instrument becomes a [DeviceConnection] in the connected
 * devices (in DFU mode when it advertises the bootloader name) and its services are discovered; its serial
 * number and software revision are read from the device information service, then the blacklist and the
 * firmware releases are checked. A dropped connection leaves the list and is announced. Written from
 * BluetoothRepository, which hands it to connectGatt.
 */
@SuppressLint("MissingPermission")
class GattCallbackHandler(private val repository: BluetoothRepository) : BluetoothGattCallback() {
    /**
     * Keyed by device address: the characteristics still to read. An entry exists only between
     * service discovery and either the end of the chain or a disconnect.
     */
    private val pendingReads = mutableMapOf<String, MutableList<BluetoothGattCharacteristic>>()

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        val address = gatt.device.address
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // A repeated connected state for an address already listed is ignored, so no second
            // connection or buffer is made.
            if (repository.findConnectedDevice(address) != null) return
            // The type comes from the scan's found devices; an instrument connected without being
            // found there gets DeviceType.NONE.
            val type = repository.foundDevices.find { it.device.address == address }?.type ?: DeviceType.NONE
            val connection = DeviceConnection(gatt.device, type, gatt)
            val name = gatt.device.name
            connection.isDfuMode = name == BluetoothConstants.EasyDens2.BL_MODE_NAME || name == BluetoothConstants.SmartRef.BL_MODE_NAME
            connection.connected = true
            repository.connectedDevices.add(connection)
            // A fresh buffer replaces any left under this address.
            repository.measurementsByAddress[address] = MeasurementBuffer()
            repository.connectedDevicesData.postValue(repository.connectedDevices)
            repository.notifyConnectEvent(connection, null)
            gatt.discoverServices()
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            val connection = repository.findConnectedDevice(address)
            if (connection != null) {
                connection.connected = false
                connection.closed = true
                repository.connectedDevices.remove(connection)
                repository.measurementsByAddress.remove(address)
                repository.sessionsByAddress.remove(address)
                repository.connectedDevicesData.postValue(repository.connectedDevices)
                repository.notifyDisconnectEvent(connection, null)
            }
            // Cleared even when the device was not listed, and the GATT is closed in every
            // disconnected case.
            pendingReads.remove(address)
            gatt.close()
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        // A missing device information service or characteristic is dropped by mapNotNull; with
        // neither present the list is empty and readNext goes straight to the checks.
        val reads = listOf(SERIAL_NUMBER, SOFTWARE_REVISION).mapNotNull { uuid ->
            gatt.getService(DEVICE_INFORMATION)?.getCharacteristic(uuid)
        }.toMutableList()
        pendingReads[gatt.device.address] = reads
        readNext(gatt)
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
        val connection = repository.findConnectedDevice(gatt.device.address) ?: return
        if (status == BluetoothGatt.GATT_SUCCESS) {
            when (characteristic.uuid) {
                // The value bytes become text with the platform's default charset.
                SERIAL_NUMBER -> connection.info.serialNumber = String(value)
                SOFTWARE_REVISION -> connection.info.softwareVersion = String(value)
            }
        }
        // Called whatever the status, so a failed read doesn't stall the chain; that field simply
        // keeps its previous value.
        readNext(gatt)
    }

    private fun readNext(gatt: BluetoothGatt) {
        val reads = pendingReads[gatt.device.address] ?: return
        if (reads.isNotEmpty()) {
            // Taking from the front keeps the order serial number, then software revision.
            gatt.readCharacteristic(reads.removeAt(0))
            return
        }
        pendingReads.remove(gatt.device.address)
        val connection = repository.findConnectedDevice(gatt.device.address) ?: return
        // Both checks run in one coroutine, so the firmware check starts only after the blacklist
        // check returns.
        repository.scope.launch {
            repository.checkBlacklistedDevice(connection, repository.environment)
            repository.checkFirmwareUpdate(connection)
        }
    }

    private companion object {
        val DEVICE_INFORMATION: UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        val SERIAL_NUMBER: UUID = UUID.fromString(BluetoothConstants.SerialNumbers.STR_SERIAL_NUMBER_CHAR_UUID)
        val SOFTWARE_REVISION: UUID = UUID.fromString(BluetoothConstants.DeviceInformation.STR_SOFTWARE_REV_CHAR_UUID)
    }
}
