package app.brewing.project

import app.format.UnitFormatter
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.PressureUnit

/**
 * An additional value of a recording with the kind it is of (written from its callers: the recordings DAO's relation
 * loader `ProjectDataDaoImpl` builds it from a `recordingAdditionalValues` row and its `recordingCustomValues` row,
 * the CSV export and the recordings list read it); [type] is null when the kind is not stored.
 */
data class RecordingAdditionalValueDetail(
    val recordingAdditionalValue: RecordingValue,
    val type: LabelEntity?,
) {
    /** The value as shown: a pressure (stored in bar) in the user's [pressureUnit], any other value as stored. */
    fun formattedValue(pressureUnit: PressureUnit): String {
        val value = recordingAdditionalValue.value
        return if (recordingAdditionalValue.typeIdentifier == RecordingCustomValueDefaultType.pressureBar.name) {
            UnitFormatter.format(value / pressureUnit.barPerUnit)
        } else {
            UnitFormatter.format(value)
        }
    }
}
