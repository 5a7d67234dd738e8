/*
 * Defines the measurement units offered for density meters and refractometers, each with a
 * configName, a device type and flags for a more-options control and a pro badge, and presents
 * them as selectable rows in unit pickers. The companion builds the unit list for each device
 * type, sorted by display title, and turns stored names or configNames back into entries. It also
 * sends reads and writes of the defined and secondary unit to SharedPreferencesUtil according to
 * each unit's device type. Each entry gets its display title from MeasureUnitsFactory, and tds and
 * cuttingOil also supply a tunable parameter.
 */
package com.jalrezo.masterapp.enums

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.settings.ConfigurableParameter
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlin.jvm.JvmStatic

/**
 * Enum representing different units of measurement and their associated data types.
 *
 * @property configName The configuration name associated with this unit.
 * @property measureType The type of measurement (e.g., density, refractometer) this unit belongs to.
 * @property supportsMoreOption Whether this unit supports an additional "more options" interface.
 * @property isPro Whether this unit is part of a premium feature set.
 */
enum class UnitEnum(
    val configName: String,
    val measureType: MeasureType,
    val supportsMoreOption: Boolean = false,
    val isPro: Boolean = false,
) : LayoutFormSelectionItem, app.brewing.ApiConfig {
    /**
     * none is the fallback that ofConfigName, getDefinedUnit and secondaryUnit return. Its type is
     * densitymeter, so when setDefinedUnit or setSecondaryUnit gets an unknown configName, the
     * name is routed to the density preferences.
     */
    none("NONE", MeasureType.densitymeter),
    /**
     * configName is the string that setDefinedUnit and setSecondaryUnit hand to
     * SharedPreferencesUtil, and it is what ofConfigName matches. Changing a configName therefore
     * changes which entry a stored string resolves to.
     */
    brix("MODE_BRIX", MeasureType.densitymeter),
    brixByND("MODE_BRIX_BY_ND", MeasureType.refractometer),
    alcoholVolume("MODE_ALCOHOL_VOLUME", MeasureType.densitymeter),
    alcoholWeight("MODE_ALCOHOL_WEIGHT", MeasureType.densitymeter),
    plato("MODE_PLATO", MeasureType.densitymeter),
    platoByND("MODE_PLATO_BY_ND", MeasureType.refractometer),
    /**
     * This entry is not one of the six that canConvertToPlato accepts, so spirits gravities don't
     * offer the Plato conversion.
     */
    specificGravity2020Spirits("MODE_SPECIFIC_GRAVITY_2020_SPIRITS", MeasureType.densitymeter),
    specificGravityBeerCoefficient(
        "MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF",
        MeasureType.densitymeter
    ),
    specificGravityCurrentTemperature(
        "MODE_SPECIFIC_GRAVITY_CURRENT_TEMP",
        MeasureType.densitymeter
    ),
    /**
     * From here on most configNames equal the entry name. For these, parse and ofConfigName find
     * the same entry, while the MODE_ entries above only match ofConfigName.
     */
    specificGravity204Beer("specificGravity204Beer", MeasureType.densitymeter),
    specificGravity1515Beer("specificGravity1515Beer", MeasureType.densitymeter),
    density("MODE_DENSITY", MeasureType.densitymeter),
    alcoholVolumeDma("MODE_ALCOHOL_VOLUME_DMA", MeasureType.densitymeter),
    refractiveIndex("MODE_REFRACTIVE_INDEX", MeasureType.refractometer),
    baume("MODE_BAUME", MeasureType.densitymeter),
    oechsle("MODE_OECHSLE", MeasureType.densitymeter),
    kmw("MODE_KMW", MeasureType.densitymeter),
    salinityPsu("MODE_SALINITY_PSU", MeasureType.refractometer),
    salinityPpt("MODE_SALINITY_PPT", MeasureType.refractometer),
    salinitySg2020("MODE_SALINITY_SG2020", MeasureType.refractometer),
    dissolvedSugar("MODE_DISSOLVED_SUGAR_2", MeasureType.densitymeter),
    alcoholVolumeAt15("MODE_ALCOHOL_VOLUME_AT_15", MeasureType.densitymeter),
    proofUS("MODE_PROOF_US", MeasureType.densitymeter),
    proofUK("MODE_PROOF_UK", MeasureType.densitymeter),
    babo("MODE_BABO", MeasureType.densitymeter),
    nihonshuDoSMV("MODE_NIHONSHU_DO_SMV", MeasureType.densitymeter),
    specificGravity2020Wine("MODE_SPECIFIC_GRAVITY_2020_WINE", MeasureType.densitymeter),
    freezingPointEthyleneGlycol("freezingPointEthyleneGlycol", MeasureType.refractometer),
    freezingPointEthyleneGlycolFahrenheit(
        "freezingPointEthyleneGlycolFahrenheit",
        MeasureType.refractometer
    ),
    freezingPointPropyleneGlycol("freezingPointPropyleneGlycol", MeasureType.refractometer),
    freezingPointPropyleneGlycolFahrenheit(
        "freezingPointPropyleneGlycolFahrenheit",
        MeasureType.refractometer
    ),
    concentrationEthyleneGlycol("concentrationEthyleneGlycol", MeasureType.refractometer),
    concentrationPropyleneGlycol("concentrationPropyleneGlycol", MeasureType.refractometer),
    weightEthyleneGlycol("weightEthyleneGlycol", MeasureType.refractometer),
    weightPropyleneGlycol("weightPropyleneGlycol", MeasureType.refractometer),
    sucroseBaume("sucroseBaume", MeasureType.refractometer),
    sucroseKMW("sucroseKMW", MeasureType.refractometer),
    sucroseOechsle("sucroseOechsle", MeasureType.refractometer),
    urineSG2020("urineSG2020", MeasureType.refractometer),
    honeyMoisture("honeyMoisture", MeasureType.refractometer),
    sg2020BeerByND("sg2020BeerByND", MeasureType.refractometer),
    baboByND("baboByND", MeasureType.refractometer),
    /**
     * Only tds and cuttingOil set supportsMoreOption, and they are also the only units for which
     * configurableParameter returns a value.
     */
    tds("tds", MeasureType.refractometer, supportsMoreOption = true),
    cuttingOil("cuttingOil", MeasureType.refractometer, supportsMoreOption = true),
    /**
     * These three entries are the only ones with isPro, so they are the only ones for which
     * showProBadge returns true.
     */
    glucoseConcentration("glucoseConcentration", MeasureType.refractometer, isPro = true),
    fructoseConcentration("fructoseConcentration", MeasureType.refractometer, isPro = true),
    invertSugarConcentration("invertSugarConcentration", MeasureType.refractometer, isPro = true),
    oechsleGER("oechsleGER", MeasureType.refractometer),
    refractiveIndexATC("refractiveIndexATC", MeasureType.refractometer),
    /**
     * This is the only entry with density-based salinity; it belongs to densitymeter and appears
     * in densityUnits, not in refractiveIndexUnits.
     */
    salinitySG2020ByDensity("salinitySG2020ByDensity", MeasureType.densitymeter),
    potentialAlcoholBrix("potentialAlcoholBrix", MeasureType.refractometer),
    potentialAlcoholOechsle("potentialAlcoholOechsle", MeasureType.refractometer),
    highFructoseCornSyrup42("highFructoseCornSyrup42", MeasureType.refractometer),
    highFructoseCornSyrup55("highFructoseCornSyrup55", MeasureType.refractometer),
    highFructoseCornSyrup90("highFructoseCornSyrup90", MeasureType.refractometer),
    highMaltoseCornSyrup42("highMaltoseCornSyrup42", MeasureType.refractometer),
    highMaltoseCornSyrup50("highMaltoseCornSyrup50", MeasureType.refractometer),
    cornSyrupAC28("cornSyrupAC28", MeasureType.refractometer),
    cornSyrupAC42("cornSyrupAC42", MeasureType.refractometer),
    cornSyrupAC55("cornSyrupAC55", MeasureType.refractometer),
    cornSyrupDC32("cornSyrupDC32", MeasureType.refractometer),
    cornSyrupDC63("cornSyrupDC63", MeasureType.refractometer),
    cornSyrupDC70("cornSyrupDC70", MeasureType.refractometer),
    cornSyrupDC95("cornSyrupDC95", MeasureType.refractometer),
    tdsCustom("tdsCustom", MeasureType.refractometer),
    humanUrineSG2020("humanUrineSG2020", MeasureType.refractometer),
    catUrineSG2020("catUrineSG2020", MeasureType.refractometer),
    dogUrineSG2020("dogUrineSG2020", MeasureType.refractometer),
    largeMammalUrineSG2020("largeMammalUrineSG2020", MeasureType.refractometer),
    sodiumChloridePercentageWw("sodiumChloridePercentageWw", MeasureType.refractometer),
    sodiumChlorideGramsPerLiter("sodiumChlorideGramsPerLiter", MeasureType.refractometer),
    calciumChloridePercentageWw("calciumChloridePercentageWw", MeasureType.refractometer)
    ;

    /** The unit's values are specific gravities, which convert to °Plato. */
    val canConvertToPlato: Boolean
        get() = this == specificGravityBeerCoefficient || this == specificGravityCurrentTemperature ||
            this == specificGravity204Beer || this == specificGravity1515Beer || this == specificGravity2020Wine ||
            this == sg2020BeerByND

    /**
     * Holds the unit lookups, the lists sorted by title for each device type, and the bridges to
     * the stored defined and secondary units.
     */
    companion object {
        /**
         * ENERGY_FALLBACK reuses this same text, so changing it also changes what is shown for an
         * energy that can't be calculated.
         */
        val NO_VALID_VALUE_PLACEHOLDER = "--"

        /**
         * Tells that a tool moved to the coffee app (written from its caller, `app/batch/detail/DispatchLambda` kind
         * 23): a dialog naming the app, with [unit], the coffee app's default unit.
         */
        fun showSunsetNotice(activity: Activity?, unit: UnitEnum) {
            // Without an activity there is nothing to attach the dialog to, so the call does
            // nothing.
            if (activity == null) return
            // The message is the entry's code name (for example "tds"), not its title. OK has no
            // listener and only closes the dialog.
            AlertDialog.Builder(activity)
                .setTitle(R.string.coffee_meister)
                .setMessage(unit.name)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        /** Shown for an energy that can't be calculated. */
        val ENERGY_FALLBACK = NO_VALID_VALUE_PLACEHOLDER

        /** The unit stored under this name (a recording's manual unit); null when none has it. */
        fun parse(name: String): UnitEnum? = entries.firstOrNull { it.name == name }

        /**
         * Old value in the settings.
         */
        val MODE_OLD_SPECIFIC_GRAVITY = "MODE_SPECIFIC_GRAVITY"

        /**
         * Holds every densitymeter entry except none. It is sorted once, by the title text at
         * first access, and the order is kept even if titles change later.
         */
        val densityUnits by lazy {
            listOf(
                alcoholVolume,
                alcoholWeight,
                alcoholVolumeAt15,
                alcoholVolumeDma,
                plato,
                proofUK,
                proofUS,
                specificGravityBeerCoefficient,
                specificGravityCurrentTemperature,
                specificGravity204Beer,
                specificGravity1515Beer,
                density,
                specificGravity2020Spirits,
                salinitySG2020ByDensity,
                brix,
                baume,
                oechsle,
                kmw,
                dissolvedSugar,
                babo,
                nihonshuDoSMV,
                specificGravity2020Wine
            ).sortedBy { it.title }
        }

        /**
         * Omits several refractometer entries, such as the corn syrup, potential alcohol,
         * per-species urine and chloride units and tdsCustom. Pickers built from this list don't
         * offer them. It is sorted once by title at first access.
         */
        val refractiveIndexUnits by lazy {
            listOf(
                refractiveIndex,
                refractiveIndexATC,
                brixByND,
                platoByND,
                freezingPointEthyleneGlycol,
                freezingPointEthyleneGlycolFahrenheit,
                freezingPointPropyleneGlycol,
                freezingPointPropyleneGlycolFahrenheit,
                concentrationEthyleneGlycol,
                concentrationPropyleneGlycol,
                weightEthyleneGlycol,
                weightPropyleneGlycol,
                salinityPsu,
                salinityPpt,
                salinitySg2020,
                oechsleGER,
                sucroseBaume,
                sucroseKMW,
                sucroseOechsle,
                urineSG2020,
                honeyMoisture,
                sg2020BeerByND,
                baboByND,
                tds,
                cuttingOil,
                glucoseConcentration,
                fructoseConcentration,
                invertSugarConcentration,
            ).sortedBy { it.title }
        }

        /**
         * True when MeasureType has any entry other than none. Each entry is mapped to a boolean
         * and the result is checked for any true value. It is computed once.
         */
        val allMeasureTypesAvailable by lazy {
            MeasureType.entries.map {
                it != MeasureType.none
            }.contains(true)
        }

        /**
         * @param configName The expected configName
         */
        fun ofConfigName(configName: String): UnitEnum {
            // Scans the entries in declaration order and returns the first match. For example,
            // "MODE_BRIX" gives brix, but "brix" gives none, because brix's configName carries the
            // MODE_ prefix; parse("brix") would find it by name.
            return UnitEnum.entries.find { it.configName == configName } ?: none
        }

        /**
         * @return The units that are of a said [MeasureType]
         */
        @JvmStatic
        fun unitsByMeasureType(measureType: MeasureType?): List<UnitEnum> {
            // A null type, or a type other than the two device types, gets both lists joined and
            // passed through sortByFullText.
            return when (measureType) {
                MeasureType.densitymeter -> densityUnits
                MeasureType.refractometer -> refractiveIndexUnits
                else -> (densityUnits + refractiveIndexUnits).sortByFullText()
            }
        }

        fun setDefinedUnit(configName: String) {
            // Routes the write by the type of the unit the configName names. Every entry is
            // densitymeter or refractometer, so the else branch is only reached if an entry gets
            // another type.
            when (ofConfigName(configName).measureType) {
                MeasureType.densitymeter -> SharedPreferencesUtil.setDensityDefinedUnit(configName)
                MeasureType.refractometer -> SharedPreferencesUtil.setRefractiveIndexDefinedUnit(
                    configName
                )

                else -> Unit
            }
        }

        /**
         * Reads back what setDefinedUnit stored for that type. MeasureType.none or any other type
         * returns none without touching the preferences.
         */
        fun getDefinedUnit(measureType: MeasureType): UnitEnum {
            return when (measureType) {
                MeasureType.densitymeter -> SharedPreferencesUtil.densityDefinedUnit
                MeasureType.refractometer -> SharedPreferencesUtil.refractiveIndexDefinedUnit
                else -> none
            }
        }

        /**
         * @return The units that are of a said [MeasureType]
         */
        fun getUnits(measureType: MeasureType): List<UnitEnum> {
            // Unlike unitsByMeasureType, this takes a non-null type and returns an empty list for
            // anything other than the two device types.
            return when (measureType) {
                MeasureType.densitymeter -> densityUnits
                MeasureType.refractometer -> refractiveIndexUnits
                else -> listOf()
            }
        }

        /**
         * Uses the same routing as setDefinedUnit, but writes the secondary unit. An unknown
         * configName resolves to none and so ends up in the density preference.
         */
        fun setSecondaryUnit(configName: String) {
            when (ofConfigName(configName).measureType) {
                MeasureType.densitymeter -> SharedPreferencesUtil.setSecondaryDensityUnit(configName)
                MeasureType.refractometer -> SharedPreferencesUtil.setSecondaryRefractiveIndexUnit(
                    configName
                )

                else -> Unit
            }
        }

        /**
         * Counterpart of setSecondaryUnit; any type other than the two device types returns none.
         */
        fun secondaryUnit(measureType: MeasureType): UnitEnum {
            return when (measureType) {
                MeasureType.densitymeter -> SharedPreferencesUtil.secondaryDensityUnit()
                MeasureType.refractometer -> SharedPreferencesUtil.secondaryRefractiveIndexUnit()
                else -> none
            }
        }
    }

    /**
     * Builds a new parameter on each call, reading its labels from the given context. Every entry
     * except tds and cuttingOil gets null.
     */
    fun configurableParameter(context: Context): ConfigurableParameter? {
        return when (this) {
            // The value is kept under "tdsCustomParameter" and is limited to 0.8–0.9, with 0.85 as
            // the default.
            tds -> ConfigurableParameter(
                preferencesKey = "tdsCustomParameter",
                parameterName = context.getString(R.string.measurement_units_tds_short_name),
                title = context.getString(R.string.measurement_units_tds_custom_parameter_name),
                description = context.getString(R.string.measurement_units_tds_custom_parameter_desc),
                minValue = 0.8f,
                maxValue = 0.9f,
                defaultValue = 0.85f,
                resolution = 6,
                learnMoreUrlString = Constants.URLs.SmartRef.MAIN_WEBSITE
            )

            // Allows 0.5–3.0 with a default of 1.0, and sets forbiddenNaN to false, which the tds
            // parameter leaves unset.
            cuttingOil -> ConfigurableParameter(
                preferencesKey = "cuttingOilCustomParameter",
                parameterName = context.getString(R.string.measurement_units_cutting_oil_custom_parameter_title),
                title = context.getString(R.string.measurement_units_cutting_oil_custom_parameter_name),
                description = context.getString(R.string.measurement_units_cutting_oil_custom_parameter_desc),
                minValue = 0.5f,
                maxValue = 3.0f,
                defaultValue = 1.0f,
                resolution = 6,
                forbiddenNaN = false,
                learnMoreUrlString = Constants.URLs.SmartRef.MAIN_WEBSITE
            )

            else -> null
        }
    }

    /**
     * The row key in pickers is the configName, the same string that is stored in the preferences.
     */
    override val id: String
        get() = configName
    /**
     * Computed again on each access from the app-wide context. Only densityUnits and
     * refractiveIndexUnits keep a title order, and only from their first access.
     */
    override val title: String
        get() = MeasureUnitsFactory.getMeasurementUnit(this)
            .fullMeasurementUnitText(
                MasterApp.getContext()
            )
    /**
     * Rows carry no description text.
     */
    override val description: String
        get() = ""
    /** As a unit-selector row (`app.brewing.ApiConfig`): shown by its title, keyed by its configName. */
    override val stringResId: Int? get() = null
    /**
     * Both API names return the configName, so the API, the picker key and the stored preference
     * share one string.
     */
    override fun apiName(): String = configName
    override fun getKeyName(): String = configName
    /**
     * Each enum entry is a single shared instance, so this flag is shared by every picker and
     * caller that uses the entry. A selection made in one place stays set everywhere until it is
     * cleared.
     */
    override var selected: Boolean = false
        set(value) {
            // Stores the value as given, with no side effects and no clearing of other entries.
            field = value
        }

    /**
     * In the lab app (`JalreZoApp.isLabMeister`), a unit of the coffee or pet-care app that the two don't share (as
     * Tool.coffeeToolsToSunset holds the coffee tools there); in any other app none is.
     */
    fun isSunsettedCoffeePetcareUnit(): Boolean = JalreZoApp.isLabMeister &&
        listOf(JalreZoApp.coffeeMeister, JalreZoApp.petcareMeister).map { it.appConfig.supportedUnits + it.appConfig.supportedUnitsRefractometer }
            .let { (coffee, petcare) -> this in coffee + petcare && !(this in coffee && this in petcare) }

    /**
     * Returns true only for tds and cuttingOil, the two entries that also have a
     * configurableParameter.
     */
    override fun showMoreOption(): Boolean {
        return supportsMoreOption
    }

    /**
     * Returns true only for the glucose, fructose and invert sugar concentration units.
     */
    override fun showProBadge(): Boolean {
        return isPro
    }
}
