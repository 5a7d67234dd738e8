/*
 * Syncs the connection with the session's device store, passing true for both flags.
 */
package app.ble

import app.device.DeviceConnection

class SyncCacheCoroutine(private val state: DeviceConnection, private val session: BleSession) {

    suspend operator fun invoke() {
        state.sync(session.devices, true, true)
    }
}
