package animation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A one-shot event channel (written from its one caller, `app.graph.ActionInvoker` kind 16, which sends it
 * [AnimationEvent]): each sent event reaches the collector of [events] once.
 */
class EventChannel {
    private val channel = Channel<Any>(Channel.BUFFERED)

    val events = channel.receiveAsFlow()

    fun sendEvent(event: Any) {
        channel.trySend(event)
    }
}

/** The event that starts an animation (ActionInvoker kind 16). */
object AnimationEvent
