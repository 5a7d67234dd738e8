/*
 * Carries one instrument's numeric constants, alcohol method, primary and secondary units, and a
 * name-to-value map of extra unit parameters; App holds one for each instrument.
 */
package app.measurement.model

import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalrezo.masterapp.data.model.remote.UserPreferences.App.MeasureTypeSettings")
data class MeasureTypeSettings(
    val alphaValue: Double,

    val wineStandardConstant: Double,

    val zalraNex: Double,

    val alcoholMethod: FermentationEnum,

    val primaryUnit: UnitEnum,

    val secondaryUnit: UnitEnum,

    val unitParameters: Map<String, Double>,
)
