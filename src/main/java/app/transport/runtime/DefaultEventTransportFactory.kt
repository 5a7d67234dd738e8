package app.transport.runtime

import app.lambdas.EventTransformer
import app.transport.EventEncoding
import app.transport.EventTransportFactory
import app.transport.Transport

/** The transports of this app: one per name, keeping its events on the device (there is no data-transport here). */
class DefaultEventTransportFactory : EventTransportFactory {
    private val transports = HashMap<String, Transport>()

    fun getTransport(name: String, encoding: EventEncoding, transformer: EventTransformer): Transport =
        synchronized(transports) { transports.getOrPut(name) { Transport(name, encoding) } }
}
