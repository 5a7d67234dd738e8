/*
 * Lists the fermentation and alcohol calculation methods, each tied to the instrument kind it
 * measures with, and offers them to selection forms through LayoutFormSelectionItem. A form sees
 * configName as the id and gets title and description from string resources through
 * MasterApp.context. The companion maps stored config names back to entries.
 */
package com.jalrezo.masterapp.enums

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem

/**
 * Fermentation / alcohol calculation methods. [configName] is what preferences and the
 * correction-formula arrays store; Room stores the constant name.
 */
enum class FermentationEnum(
    val configName: String,
    val measureType: MeasureType,
    private val titleResId: Int,
    private val descriptionResId: Int,
) : LayoutFormSelectionItem {
    /**
     * measureType splits the entries: six for the density meter, three for the refractometer, and
     * this one for neither.
     */
    none("NONE", MeasureType.none, R.string.fermentation_none, R.string.fermentation_none_description),
    hanghofer("HANGHOFER", MeasureType.densitymeter, R.string.fermentation_hanghofer, R.string.fermentation_hanghofer_description),
    standardBeer("STANDARD_BEER", MeasureType.densitymeter, R.string.fermentation_standard_beer, R.string.fermentation_standard_beer_description),
    alternativeBeer("ALTERNATIVE_BEER", MeasureType.densitymeter, R.string.fermentation_alternative_beer, R.string.fermentation_alternative_beer_description),
    standardWine("STANDARD_WINE", MeasureType.densitymeter, R.string.fermentation_standard_wine, R.string.fermentation_standard_wine_description),
    hallEquation("HALL_EQUATION", MeasureType.densitymeter, R.string.fermentation_hall_equation, R.string.fermentation_hall_equation_description),
    cjjBerry("CJJ_BERRY", MeasureType.densitymeter, R.string.fermentation_cjj_berry, R.string.fermentation_cjj_berry_description),
    refractometerStandard("REFRACTOMETER_STANDARD", MeasureType.refractometer, R.string.fermentation_refractometer_standard, R.string.fermentation_refractometer_standard_description),
    refractometerSeanTerrill("REFRACTOMETER_SEAN_TERRILL", MeasureType.refractometer, R.string.fermentation_refractometer_sean_terrill, R.string.fermentation_refractometer_sean_terrill_description),
    refractometerNone("REFRACTOMETER_NONE", MeasureType.refractometer, R.string.fermentation_refractometer_none, R.string.fermentation_refractometer_none_description);

    /** The name the cloud API uses. */
    val apiName: String
        get() = name

    /**
     * This matches what ofConfigName looks up, so a picked id round-trips: standardBeer gives
     * "STANDARD_BEER", which maps back to standardBeer.
     */
    override val id: String
        get() = configName
    /**
     * The title is resolved on every read, so it follows the app context's current resources.
     */
    override val title: String
        get() = MasterApp.context.getString(titleResId)
    override val description: String
        get() = MasterApp.context.getString(descriptionResId)
    /**
     * Each enum constant is a single instance, so this flag is shared by every form that shows the
     * entry until something resets it.
     */
    override var selected: Boolean = false

    /**
     * With the standard constant, OG 1.050 and FG 1.010 give 0.040 × 131.25 = 5.25 % ABV. Name
     * matching below is exact and case-sensitive: "standard_beer" finds nothing, so ofConfigName
     * returns none and ofConfigNames drops it.
     */
    companion object {
        /** ABV = (OG - FG) * constant; the settings accept 125..136. */
        const val wineStandardConstant: Float = 131.25f

        @JvmStatic
        fun getWineStandardConstant(): Float = wineStandardConstant

        /** Unknown names give none. */
        @JvmStatic
        fun ofConfigName(configName: String): FermentationEnum =
            entries.firstOrNull { it.configName == configName } ?: none

        /** Keeps the given order and drops names that match no entry. */
        @JvmStatic
        fun ofConfigNames(configNames: List<String>): List<FermentationEnum> =
            configNames.mapNotNull { name -> entries.firstOrNull { it.configName == name } }
    }
}
