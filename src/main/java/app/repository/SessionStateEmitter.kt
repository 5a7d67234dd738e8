package app.repository

import android.util.Log
import androidx.datastore.preferences.core.Preferences as SessionPreferences
import androidx.datastore.preferences.core.emptyPreferences
import app.flow.BlockFlow
import app.handler.PendingValueHandler
import app.log.NoDataError
import app.state.DataState
import app.state.FailureState
import app.state.SuccessState
import app.ui.StateFlowBlock
import app.value.PendingValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspend steps run inside flow collectors: emitting a state for a loaded list,
 * forwarding a per-state flow, handing a held value to its handler and
 * recovering from errors while reading stored session data.
 */
class SessionStateEmitter {

    /**
     * An empty list is reported as a failure carrying NoDataError, so collectors never receive a
     * SuccessState with no items.
     */
    suspend fun emitList(
        collector: FlowCollector<DataState>,
        items: List<*>
    ) {
        if (items.isEmpty()) {
            collector.emit(FailureState(NoDataError))
        } else {
            collector.emit(SuccessState(items))
        }
    }

    suspend fun emitMapped(
        collector: FlowCollector<Any?>,
        state: DataState
    ) {
        collector.emitAll(BlockFlow(StateFlowBlock(state, null)))
    }

    suspend fun emitResponseBody(
        response: retrofit2.Response<*>,
        block: PendingValueHandler
    ) {
        // The cast throws when the value is null or not a PendingValue, so the handler only ever
        // runs with a PendingValue.
        val body = response.body() as PendingValue
        block.invoke(body)
    }

    suspend fun emitError(
        collector: FlowCollector<SessionPreferences>,
        throwable: Throwable
    ) {
        // A read error is logged and replaced by empty preferences instead of being
        // rethrown, so the flow goes on with that value.
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", throwable)
        collector.emit(emptyPreferences())
    }
}
