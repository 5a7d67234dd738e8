package app.flow

import app.ui.StateFlowBlock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow whose collection runs [block] (written from `app/repository/SessionStateEmitter`). */
class BlockFlow(private val block: StateFlowBlock) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        block.emitTo(collector)
    }
}
