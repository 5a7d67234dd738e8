/*
 * Helpers that set a characteristic to no-response writes and then either send a value or write
 * its standard client configuration descriptor (0x2902) to switch notifications.
 */
package com.jalrezo.masterapp.extensions

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.util.Log
import java.util.UUID

fun BluetoothGattCharacteristic.notify(bg : BluetoothGatt?,
                                       isEasyDens1: Boolean = false,
                                       enabled: Boolean = true) : Boolean{
    val cccd = "00002902-0000-1000-8000-00805f9b34fb"
    this.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
    bg?.setCharacteristicNotification(this, true)

    var descriptor = this.getDescriptor(UUID.fromString(cccd))
    descriptor?.value = if (enabled) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else byteArrayOf(0x00, 0x00)

    // For EasyDens1, the indication value overrides whatever value was chosen above, regardless of
    // enabled.
    if (isEasyDens1 && descriptor != null) {
        descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
    }
    Log.d("NOTIFICATION", "send notific: descr id: ${descriptor?.uuid.toString() ?: "Not defined"}")
    // Returns false when the descriptor or the gatt is missing. Otherwise it returns
    // writeDescriptor's result, which only reports whether the write was started.
    return descriptor?.let { bg?.writeDescriptor(it) } ?: false
}

fun BluetoothGattCharacteristic.write(value: ByteArray, bg: BluetoothGatt?) : Boolean {
    this.value = value
    this.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
    // Returns false when no gatt is given.
    return bg?.writeCharacteristic(this) ?: false
}
