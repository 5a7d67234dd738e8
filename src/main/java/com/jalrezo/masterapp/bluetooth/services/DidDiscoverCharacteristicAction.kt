/*
 * Enables notifications on one characteristic, schedules removal of its queued notify entry, then
 * marks the device ready and calls deviceReady on each registered manager callback.
 */
package com.jalrezo.masterapp.bluetooth.services

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import com.jalrezo.masterapp.extensions.notify

internal class DidDiscoverCharacteristicAction(
    private val characteristic: BluetoothGattCharacteristic,
    private val service: SmartRef1Service,
    private val uuid: String
) : () -> Unit {
    override fun invoke() {
        if (characteristic.notify(service.bleDevice.gatt)) {
            // Only when notify returns true; the removal then runs on the main thread 500 ms
            // later.
            val handler = Handler(Looper.getMainLooper())
            // Drop the pending notify command from the queue after a short delay
            handler.postDelayed({
                service.commandQueue.remove(uuid, BLECommandQeueEnum.NOTIFY)
            }, 500)
        }

        // This is set even when notify fails, so the callbacks below still fire.
        service.bleDevice.deviceReady = true

        for (callback in service.bleDevice.manager.callbacks) {
            callback.deviceReady(service.bleDevice)
        }
    }
}
