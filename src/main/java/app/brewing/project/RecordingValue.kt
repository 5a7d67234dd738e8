package app.brewing.project

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/** An additional value (pH, pressure, …) of a recording, table `recordingAdditionalValues`. */
@Entity(tableName = "recordingAdditionalValues")
data class RecordingValue(
    @PrimaryKey val id: UUID = UUID.randomUUID(),
    val typeIdentifier: String,
    var value: Double,
    val recordingId: UUID,
)
