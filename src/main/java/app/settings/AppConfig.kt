/*
 * Holds the settings that differ between apps built on this code: the units offered for density
 * and refractometer readings, fermentation choices, subscription identifiers, free-use limits,
 * default units, and the custom values and tools a recording may use. Most fields have defaults,
 * so an app's instance only has to supply the ones without. Two derived properties turn lists into
 * the form their readers use. The companion answers from the config of JalreZoApp.currentApp, not
 * from any particular instance.
 */
package app.settings

import app.ui.measure.ValueRange
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.definitions.Tool

/**
 * Several lists are nullable but default to empty, so readers must handle both null and empty;
 * tools does this for supportedTools. collapsibleMeasurementMaxRange is nullable but has no
 * default, so it must always be passed. The free-ABV interval computes 30*24*60*60 = 2,592,000 as
 * Int and only then multiplies by 1000L, giving 2,592,000,000 ms without Int overflow.
 * measurementTypes drops repeats while keeping the first occurrence, so a feature list that
 * already holds density still yields density once, in first place.
 */
data class AppConfig(
    val supportedUnits: List<UnitEnum>,
    val supportedUnitsRefractometer: List<UnitEnum>,
    val initialUnitDensity: UnitEnum,
    val initialUnitRefractometer: UnitEnum,
    val fermentations: List<FermentationEnum>? = emptyList(),
    val defaultFermentation: FermentationEnum? = FermentationEnum.none,
    val abvCalculatedDeepLinkURL: String? = null,
    val refractometerFermentations: List<FermentationEnum>? = emptyList(),
    val defaultRefractometerFermentation: FermentationEnum? = FermentationEnum.refractometerNone,
    val fermentationLearnMoreURLValue: String? = null,
    val supportsZalraNex: Boolean = false,
    val connectableDeviceTypes: List<MeasureType> = listOf(
        MeasureType.densitymeter,
        MeasureType.refractometer
    ),
    val showSmartRefBadge: Boolean = false,
    val yearlySubscription: String,
    val monthlySubscription: String,
    val dma35AdBuyNowLink: String = "https://www.vendor.example/next-step-dma-35",
    val zalraNexFactor: Double = 1.03,
    val standardAlpha: Double = 0.00033,
    val numAlphaDigits: Int = 6,
    val allowedFreeABVMeasurements: Int = 20,
    val allowedFreeABVMeasurementsIntervalMs: Long = 30 * 24 * 60 * 60 * 1000L,  // 30 days in ms
    val easyDens1HeartbeatTimeInterval: Long = 2000L,
    val defaultMeasureType: MeasureType,
    val defaultIcvReferenceValue: String,
    val supportedRecordingLabels: List<RecordingLabel.DefaultType>,
    val supportedRecordingCustomValues: List<RecordingCustomValueDefaultType>,
    val availbaleDisplayUnits: List<UnitEnum> = emptyList(),
    val defaultTemperatureUnit: TemperatureUnit = TemperatureUnit.celsius,
    val defaultPressureUnit: PressureUnit = PressureUnit.bar,
    val defaultColorUnit: ColorUnit = ColorUnit.srm,
    val maxFreeCustomValues: Int = 2,
    val maxCustomValues: Int = 10,
    val supportedInstrumentTypes: List<InstrumentType>? = emptyList(),
    val defaultEasyDensMeasurementFeatures: List<MeasurementType>,
    val collapsibleMeasurementMaxRange: ValueRange?,
    val supportsCalories: Boolean = false,
    val ibuBitternessDefault: Int? = null,
    val ibuMinMaxDefault: ValueRange = ValueRange(0, 125, 0),
    val supportedTools: Set<Tool<*, *>>? = emptySet(),
    /** Whether a reading added by hand starts with room temperature (read by AddValueFragment; no app sets it). */
    val isPrefillTemperature: Boolean = false
) {
    /** The unit selector's rows (`app.brewing.UnitSelectorViewModel`): density, then the app's EasyDens features. */
    val measurementTypes: List<MeasurementType>
        get() = (listOf(MeasurementType.density) + defaultEasyDensMeasurementFeatures).distinct()

    /** The tools this app offers on top of every app's converters (Tool.availableTools). */
    val tools: Set<Tool<*, *>>
        get() = supportedTools ?: emptySet()

    // supportsSecondary is true only when two or more custom values are supported; zero or one
    // gives false.
    companion object {
        /** Whether the running app's recordings take a secondary additional value (`app/batch/detail/DispatchLambda` kind 12). */
        fun supportsSecondary(): Boolean =
            JalreZoApp.currentApp.appConfig.supportedRecordingCustomValues.size > 1
    }
}
