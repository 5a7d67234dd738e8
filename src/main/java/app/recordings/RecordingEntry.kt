package app.recordings

import java.util.UUID

/** An entry of a recordings list, keyed by its id (written from `app/di/ValueMapper` kind 20, the list's key). */
data class RecordingEntry(val id: UUID)
