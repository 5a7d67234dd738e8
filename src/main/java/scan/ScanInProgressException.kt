package scan

/** A scan was asked for while one is running. */
class ScanInProgressException : IllegalStateException("A scan is already in progress")
