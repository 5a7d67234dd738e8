package app.device

/**
 * What an instrument reported to the ABV screen (written from its callers): a new reading (no [message]) or a
 * warning or error of [connection] with its [message].
 */
class DeviceStatus(val connection: DeviceConnection, val message: String?)
