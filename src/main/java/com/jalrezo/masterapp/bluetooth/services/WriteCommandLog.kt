package com.jalrezo.masterapp.bluetooth.services

import android.bluetooth.BluetoothGattCharacteristic
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.extensions.toHexString

/**
 * Logs an (already encrypted) command frame of the EasyDens 2 before it is written.
 */
internal suspend fun writeCommandLog(service: EasyDens2Service, bytes: ByteArray, characteristic: BluetoothGattCharacteristic) {
    RoomDB.Log.insert("${service.bleDevice.bluetoothDevice.name}, ED 2 | Write command ${characteristic.uuid}, hex is: ${bytes.toHexString()}")
}
