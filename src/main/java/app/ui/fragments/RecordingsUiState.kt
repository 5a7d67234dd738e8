package app.ui.fragments

/**
 * What InstrumentMeasurementsFragment shows, written from its caller (LoadRecordingsContinuation hands [projectId]
 * to RecordingsViewModel2): the batch whose instrument readings are listed, "" for none.
 */
class RecordingsUiState(@JvmField val projectId: String)
