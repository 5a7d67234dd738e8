package app.measure2

/** A save of the measuring screen's reading that failed; the screen tells which (MeasureFragment.onSaveResult). */
class MeasureMissingDataException(message: String? = null) : Exception(message)
