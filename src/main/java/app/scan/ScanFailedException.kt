package app.scan

/** A scan for instruments that could not start. */
class ScanFailedException(message: String? = null) : Exception(message)
