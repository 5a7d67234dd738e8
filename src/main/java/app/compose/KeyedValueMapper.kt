package app.compose

import kotlinx.coroutines.flow.FlowCollector

class KeyedValueMapper(
    private val collector: FlowCollector<Any?>,
    private val config: PurchaseFlowBundle,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * The value must be a Map; a product id with no entry emits null.
     */
    override suspend fun emit(value: Any?) {
        val map = value as Map<*, *>
        // The mode selects which product id is looked up
        collector.emit(map[if (mode == 0) config.source.appConfig else config.source.appId])
    }
}
