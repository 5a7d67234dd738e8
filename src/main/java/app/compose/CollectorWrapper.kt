package app.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that hands each value of a shared flow on to [collector]. Written from its one caller
 * (FlowMapper, mode 0); [kind] is the merged class's branch.
 */
class CollectorWrapper(private val collector: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
