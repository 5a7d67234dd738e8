package app.ble.coroutines

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that hands each value on to [collector]. Written from its one caller (app/compose/FlowMapper,
 * kind 20, a plain flow collected into the mapper's collector); [kind] is the merged class's branch.
 */
class ForwardingCollector(private val collector: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
