package app.ui

import app.state.DataState
import kotlinx.coroutines.flow.FlowCollector

/** Emits one [state] (written from `app/repository/SessionStateEmitter`, which hands it to a `BlockFlow`). */
class StateFlowBlock(val state: DataState, val previous: Any?) {
    suspend fun emitTo(collector: FlowCollector<Any?>) {
        collector.emit(state)
    }
}
