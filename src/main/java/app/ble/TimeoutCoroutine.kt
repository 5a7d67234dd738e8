/*
 * Coroutine body that runs DelayAction, built with 2 and null, on the owner's dispatcher and
 * suspends until it returns.
 */
package app.ble

import app.ble.coroutines.DelayAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class TimeoutCoroutine(private val owner : BluetoothRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(owner.environment.dispatcher, DelayAction(2, null))
    }
}
