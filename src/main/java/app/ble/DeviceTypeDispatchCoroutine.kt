/*
 * Applies one DataStore preferences edit picked by the connection's device type. The first three
 * types each get their own action, and any other type gets none.
 */
package app.ble

import androidx.datastore.preferences.core.edit
import app.ble.coroutines.ConnectAction
import app.ble.coroutines.ModeRequestB
import app.ble.coroutines.ModeRequestC
import app.device.DeviceConnection

class DeviceTypeDispatchCoroutine(private val state: DeviceConnection, private val session: BleSession) {

    suspend operator fun invoke() {
        val flags = state.deviceType

        // Dispatch goes by ordinal, so reordering the type's constants changes which edit runs.
        when (flags.ordinal) {
            0 -> session.settings.store.edit(ConnectAction(false, null))
            1 -> session.settings.store.edit(ModeRequestB(false, null))
            2 -> session.settings.store.edit(ModeRequestC(false, null))
            else -> { }
        }
    }
}
