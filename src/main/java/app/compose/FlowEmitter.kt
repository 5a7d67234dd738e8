package app.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that IndexedFlow puts around its caller's. Mode 2 (PurchaseFlowBundle's state over the completed
 * purchases) passes on whether the list holds a purchase; no caller in the build says what the other modes map,
 * so they pass the value on. Written from its callers.
 */
class FlowEmitter(private val collector: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(if (mode == 2) (value as List<*>).isNotEmpty() else value)
    }
}
