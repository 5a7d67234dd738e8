package com.jalrezo.masterapp.bluetooth.services

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.extensions.notify
import com.jalrezo.masterapp.extensions.toHex

/**
 * Writes the log row of a command the EasyDens 2 service sends, with the (encrypted) bytes as hex.
 */
internal suspend fun writeCommandLog(service: EasyDens2Service, bytes: ByteArray, characteristic: BluetoothGattCharacteristic) {
    RoomDB.Log.insert("${service.bleDevice.bluetoothDevice.name}, ED 2 | Write command ${characteristic.uuid}, hex is: ${bytes.toHex()}")
}

/**
 * Enables notifications of a discovered EasyDens 2 characteristic; once the descriptor write is
 * under way the queued NOTIFY command is taken off the queue, which starts the next one.
 */
internal fun notifyCharacteristicChanged(characteristic: BluetoothGattCharacteristic, service: EasyDens2Service, uuid: String) {
    if (characteristic.notify(service.bleDevice.gatt)) {
        Handler(Looper.getMainLooper()).postDelayed({
            service.commandQueue.remove(uuid, BLECommandQeueEnum.NOTIFY)
        }, 500)
    }
}
