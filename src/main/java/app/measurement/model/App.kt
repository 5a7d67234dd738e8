/*
 * Groups the density-meter and refractometer settings with the color and pressure units and an
 * optional ABV calculation method.
 */
package app.measurement.model

import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.PressureUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the encoded type name, whatever this class's package is.
 */
@Serializable
@SerialName("com.jalrezo.masterapp.data.model.remote.UserPreferences.App")
data class App(
    val densitymeter: MeasureTypeSettings,

    val refractometer: MeasureTypeSettings,

    val abvCalculationMethod: ABVCalculationMethod?,

    val colorUnit: ColorUnit,

    val pressureUnit: PressureUnit,
)
