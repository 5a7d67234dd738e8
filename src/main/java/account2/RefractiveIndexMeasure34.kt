package account2

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector ProcessContinuation resumes (an R8-merged name; that continuation is the only line naming it):
 * its suspend `process` is the collector's emit, handing each value on to [downstream]. Written from that call.
 */
class RefractiveIndexMeasure34(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = process(value)

    suspend fun process(value: Any?) {
        downstream.emit(value)
    }
}
