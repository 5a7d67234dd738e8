package app.ble.coroutines

import androidx.datastore.preferences.core.Preferences
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The stored settings that the flows of [MeasurementSettingsRepository] read, by the code their
 * collector is built with (MappingFlowSwitch's table): the key each one reads and the value it
 * gives when nothing is stored. Values the repository writes are read under the same key
 * ("temperatureUnit", "timestamps", "export_timestamps"); enums are stored by name.
 */
object MeasurementPreferences {

    /** Codes of ValueTransformCollector: MappingFlowSwitch kinds 0–21. */
    fun readValue(code: Int, prefs: Preferences): Any? = when (code) {
        9, 25 -> enumOf(prefs, "temperatureUnit", TemperatureUnit.entries) ?: JalreZoApp.currentApp.appConfig.defaultTemperatureUnit
        10 -> enumOf(prefs, "pressureUnit", PressureUnit.entries) ?: JalreZoApp.currentApp.appConfig.defaultPressureUnit
        11 -> enumOf(prefs, "colorUnit", ColorUnit.entries) ?: JalreZoApp.currentApp.appConfig.defaultColorUnit
        16 -> raw(prefs, "alphaCoefficient") ?: JalreZoApp.currentApp.appConfig.standardAlpha
        17 -> SharedPreferencesUtil.wineStandardConstant
        else -> raw(prefs, valueKeys[code] ?: "setting$code")
    }

    /** Indexes of IndexedTransformCollector: MappingFlowSwitch kinds 22–29. */
    fun readIndexed(index: Int, prefs: Preferences): Any? = when (index) {
        1 -> (raw(prefs, "timestamps") as Set<*>?).orEmpty()
        2 -> raw(prefs, "zalraNexFactor") ?: JalreZoApp.currentApp.appConfig.zalraNexFactor
        4 -> enumOf(prefs, "refractometerCorrectionFormula", FermentationEnum.entries)
            ?: JalreZoApp.currentApp.appConfig.defaultRefractometerFermentation ?: FermentationEnum.refractometerNone
        5 -> enumOf(prefs, "projectSortOption", SortOption.entries) ?: SortOption.createdAtDesc
        7 -> (raw(prefs, "export_timestamps") as Set<*>?).orEmpty().toList()
        else -> raw(prefs, indexedKeys[index] ?: "indexed$index")
    }

    private val valueKeys = mapOf(
        1 to "autoSave", 12 to "apparentExtract", 13 to "realExtract", 14 to "pressure",
        15 to "viscosity", 18 to "concentration", 19 to "sensor", 20 to "sugarContent",
        21 to "moisture", 22 to "waterActivity", 23 to "color", 24 to "conductivity", 26 to "pH", 27 to "oxygen",
        28 to "carbonation", 29 to "abv",
    )
    private val indexedKeys = mapOf(0 to "ibu", 3 to "serialNumber", 6 to "log")

    fun raw(prefs: Preferences, name: String): Any? = prefs.asMap().entries.firstOrNull { it.key.name == name }?.value

    fun <E : Enum<E>> enumOf(prefs: Preferences, name: String, entries: List<E>): E? =
        (raw(prefs, name) as? String)?.let { stored -> entries.firstOrNull { it.name == stored } }
}

/** The current value of a flow, read blocking (the flow's first value). */
fun <T> firstValue(flow: Flow<T>): T = runBlocking { flow.first() }
