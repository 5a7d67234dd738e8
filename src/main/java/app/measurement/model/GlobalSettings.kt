/*
 * Holds app-wide settings: a high-resolution flag, measurement mode, temperature unit and a list
 * of device strings.
 */
package app.measurement.model

import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name ties this class to the remote preferences' global section.
 */
@Serializable
@SerialName("com.jalrezo.masterapp.data.model.remote.UserPreferences.Global")
data class GlobalSettings(
    val highResolution: Boolean,

    val measurementMode: MeasurementMode,

    val temperatureUnit: TemperatureUnit,

    val devices: List<String>,
)
