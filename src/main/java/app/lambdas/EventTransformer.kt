package app.lambdas

/** Turns an event into what its transport sends; kind 21 hands on the event's encoded bytes. */
class EventTransformer(val target: Any?, val kind: Int) {
    fun apply(event: Any?): Any? = event.toString().toByteArray()
}
