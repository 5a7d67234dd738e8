package app.ble

import app.device.DeviceConnection

import kotlinx.coroutines.CoroutineScope

internal class ConnectionCoroutine(private val connection: DeviceConnection, private val request: SmartRefService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connection.persist(request.roomDao, false, true)
    }
}
