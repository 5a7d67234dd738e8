package app.transport

import app.camera.session.ScheduleCallback

/** How events are encoded for a transport. */
data class EventEncoding(val name: String)

enum class EventPriority { DEFAULT, VERY_LOW, HIGHEST }

/** An event to send, with its priority. */
data class TransportEvent(val payload: Any?, val priority: EventPriority)

/** Sends events of one kind; kept here, on this device. */
class Transport(val name: String, val encoding: EventEncoding) {
    val scheduled: MutableList<TransportEvent> = ArrayList()

    fun schedule(event: TransportEvent, callback: ScheduleCallback) {
        scheduled.add(event)
        callback.onSchedule(null)
    }
}

/** Makes the transport of each event kind. */
interface EventTransportFactory
