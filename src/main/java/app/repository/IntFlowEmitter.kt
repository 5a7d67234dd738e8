/*
 * Holds a collector and a count, and on emit sends that count wrapped in Success.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector
import app.auth.AuthResult.Success

class IntFlowEmitter(
    private val flowCollector: FlowCollector<Any?>,
    private val nextCount: Int
) {
    suspend fun emit() {
        flowCollector.emit(Success(nextCount))
    }
}
