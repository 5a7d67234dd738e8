/*
 * Coroutine body that records a setup action for a connection in the owner's preferences store.
 * Depending on the connection type it runs one of three edit actions, each built with true and
 * null, on the owner's dispatcher; any other type leaves the store untouched. Because the edit
 * runs inside withContext, invoke suspends until the store write completes.
 */
package app.ble

import com.jalrezo.masterapp.enums.DeviceType

import androidx.datastore.preferences.core.edit
import app.ble.coroutines.ConnectAction
import app.ble.coroutines.ModeRequestB
import app.ble.coroutines.ModeRequestC

import app.device.DeviceConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class SetupDeviceCoroutine(private val connection: DeviceConnection, private val owner: BluetoothRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (connection.type) {
            DeviceType.ED1 -> {
                withContext(owner.environment.dispatcher) { owner.environment.store.edit(ConnectAction(true, null)) }
            }
            DeviceType.SMARTREF1 -> {
                withContext(owner.environment.dispatcher) { owner.environment.store.edit(ModeRequestC(true, null)) }
            }
            DeviceType.ED2 -> {
                withContext(owner.environment.dispatcher) { owner.environment.store.edit(ModeRequestB(true, null)) }
            }
            else -> {}
        }
    }
}
