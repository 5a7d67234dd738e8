/*
 * Puts a source behind the Flow interface, and the mode set at construction picks how collect
 * runs. Mode 0 collects a SharedFlow through a CollectorWrapper. Mode 1 builds a flow from a
 * block. Any other mode forwards a plain Flow through a ForwardingCollector.
 */
package app.compose

import app.ble.coroutines.ForwardingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow

class FlowMapper : Flow<Any?> {
    private val mode: Int
    /**
     * Its real type must match mode, because collect casts it without checking. A mismatch throws
     * a ClassCastException during collection.
     */
    private val delegate: Any

    constructor(delegate: Flow<Any?>, mode: Int) {
        this.mode = mode
        this.delegate = delegate
    }

    /**
     * This constructor always sets mode 1, so the block is the only delegate type that mode 1
     * accepts.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        this.mode = 1
        this.delegate = block
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Collecting a shared flow never returns normally
            0 -> (delegate as SharedFlow<Any?>).collect(CollectorWrapper(collector, 0))
            // Runs the block against a safe collector, as flow { } does
            1 -> flow(delegate as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            else -> (delegate as Flow<Any?>).collect(ForwardingCollector(collector, 20))
        }
    }
}
