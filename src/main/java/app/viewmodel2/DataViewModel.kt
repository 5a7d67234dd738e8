package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.ValuePair
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The state-holding base of the newer screens' view models (one class): [state]
 * starts with [initialState] and runs [initialDataLoad] when its first collector comes; each event
 * given to [sendEvent] is reduced with [reducer] into the next state and maybe an effect, and
 * effects reach the screen once through [effects].
 */
abstract class DataViewModel<S, E, F>(initialState: S, private val reducer: Reducer) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)
    private val effectChannel = Channel<F>(Channel.BUFFERED)

    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<S> = mutableState
        .onStart(ScopeLaunchLambda(this, null) as suspend FlowCollector<S>.() -> Unit)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), initialState)

    val effects = effectChannel.receiveAsFlow()

    /** The screen's first data, loaded when the state is first collected. */
    open suspend fun initialDataLoad() {}

    /** Reduces the event into the next state; an effect the reducer answers goes to the screen. */
    @Suppress("UNCHECKED_CAST")
    fun sendEvent(event: E) {
        var effect: Any? = null
        mutableState.update { current ->
            val result: ValuePair<*, *> = reducer.reduce(current, event)
            effect = result.second
            result.first as S
        }
        effect?.let { sendEffect(it as F) }
    }

    fun sendEffect(effect: F) {
        effectChannel.trySend(effect)
    }
}
