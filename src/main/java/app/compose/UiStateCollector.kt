package app.compose

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A collector that keeps each UI state it is given in [state] (EmitContinuation is its suspension frame). Written
 * from that frame and its name; nothing in the build collects with it yet.
 */
class UiStateCollector(private val state: MutableStateFlow<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = state.emit(value)
}
