package app.brewing.project

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalrezo.masterapp.data.model.remote.Measurement
import java.util.UUID

/** An additional value (pH, pressure, …) of a recording, table `recordingAdditionalValues`. */
@Entity(tableName = "recordingAdditionalValues")
data class RecordingValue(
    @PrimaryKey val id: UUID = UUID.randomUUID(),
    val typeIdentifier: String,
    var value: Double,
    val recordingId: UUID,
) {
    companion object {
        /** The value as a recording's API model carries it, under its type name. */
        fun toApiModel(value: RecordingValue) = Measurement.AdditionalValue(value.typeIdentifier, value.value)
    }
}
