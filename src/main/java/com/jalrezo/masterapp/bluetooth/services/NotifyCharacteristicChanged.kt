package com.jalrezo.masterapp.bluetooth.services

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import com.jalrezo.masterapp.extensions.notify

/**
 * Queued command of the EasyDens 2: subscribes to a characteristic's notifications and, when the
 * descriptor write went out, drops the pending notify command after a short delay so the queue
 * moves on.
 */
internal fun notifyCharacteristicChanged(characteristic: BluetoothGattCharacteristic, service: EasyDens2Service, uuid: String) {
    if (characteristic.notify(service.bleDevice.gatt)) {
        Handler(Looper.getMainLooper()).postDelayed({
            service.commandQueue.remove(uuid, BLECommandQeueEnum.NOTIFY)
        }, 500)
    }
}
