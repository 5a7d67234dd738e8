package app.brewing.project

import android.content.Context
import app.format.UnitFormatter
import com.jalrezo.masterapp.R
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

/**
 * The column title of a kind of additional value (written from its caller, the CSV export): a default kind's title
 * (a pressure with the user's [pressureUnit]), a user's kind by its name.
 */
fun LabelEntity.title(context: Context, pressureUnit: PressureUnit): String = when (defaultType) {
    RecordingCustomValueDefaultType.phValue -> context.getString(R.string.additional_value_ph_title)
    RecordingCustomValueDefaultType.pressureBar -> context.getString(R.string.additional_value_pressure_title, pressureUnit.name)
    RecordingCustomValueDefaultType.totalAcid -> context.getString(R.string.additional_value_total_acid_title)
    RecordingCustomValueDefaultType.residualSugar -> context.getString(R.string.additional_value_residual_sugar_title)
    RecordingCustomValueDefaultType.alcohol -> context.getString(R.string.additional_value_alcohol_title)
    RecordingCustomValueDefaultType.brixCorrectedPlato -> context.getString(R.string.additional_value_brix_corrected_plato_title)
    RecordingCustomValueDefaultType.brixCorrectedSG -> context.getString(R.string.additional_value_brix_corrected_sg_title)
    null -> name ?: apiName
}
