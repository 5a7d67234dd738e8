/*
 * Coroutine body that persists the connection into the device repository of the given request,
 * passing the flags false and true.
 */
package app.ble

import app.device.DeviceConnection

import kotlinx.coroutines.CoroutineScope

internal class ConnectionCoroutine(private val connection: DeviceConnection, private val request: SmartRef1Service) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connection.persist(request.deviceRepository, false, true)
    }
}
