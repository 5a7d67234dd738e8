package app.connection

/** A connection to an instrument could not be started (written from its caller, the ABV screen's connect button). */
class ConnectionException(message: String? = null) : Exception(message)
