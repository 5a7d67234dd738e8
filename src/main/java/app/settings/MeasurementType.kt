package app.settings

import app.brewing.ApiConfig
import app.brewing.MeasurementUnit
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * What an EasyDens measurement records besides density (JalreZoApp's
 * defaultEasyDensMeasurementFeatures), and density itself: the rows of the unit selector
 * (`app.brewing.UnitSelectorViewModel`), each with its [title] and the [units] it is offered in.
 */
enum class MeasurementType {
    temperature,
    color,
    pressure,
    density;

    /**
     * The units a feature's value is offered in by the unit dropdown (FormComponents.unitDropDown,
     * LambdaDispatcher): the ApiConfig units of the feature.
     */
    val items: List<ApiConfig> get() = units

    val title: Int
        get() = when (this) {
            temperature -> R.string.temperature
            color -> R.string.style_color
            pressure -> R.string.pressure
            density -> R.string.density
        }

    /** The running app's density meter units, for density. */
    val units: List<MeasurementUnit>
        get() = when (this) {
            temperature -> TemperatureUnit.entries
            color -> ColorUnit.entries
            pressure -> PressureUnit.entries
            density -> com.jalrezo.masterapp.enums.JalreZoApp.currentApp.appConfig.supportedUnits
        }
}
