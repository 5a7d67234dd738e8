package app.recordings

import java.util.UUID

/** An entry of a recordings list, known by its recording's id (written from its caller, `app/di/ValueMapper` kind 20, the list's key). */
class RecordingEntry(val id: UUID)
