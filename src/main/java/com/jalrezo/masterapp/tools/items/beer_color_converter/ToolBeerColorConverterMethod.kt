/*
 * Defines the beer colour converter's single tab and its three unit items, which convert among
 * themselves through SRM and map an SRM value to a display colour. On each edit, converted hands
 * the typed value to convertToOthers, which turns it into SRM and then into each other unit, each
 * shown to one decimal.
 */
package com.jalrezo.masterapp.tools.items.beer_color_converter

import android.graphics.Color
import app.tools.ToolInputableConversionItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.convertToOthers
import kotlin.math.roundToInt
import toolkit.Project
import toolkit.ToolInputItem

/** The beer colour converter's only tab. */
data object ToolBeerColorConverterMethod : Project {
    override val titleResId: Int = R.string.tool_beer_color_converter
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    /**
     * Items follow declaration order: SRM, EBC, Lovibond.
     */
    override val inputItems: List<ToolBeerColorConverterInputItem> = ToolBeerColorConverterInputItem.entries
}

/** Base scale: SRM (EBC = 1.97 × SRM; SRM = 1.3546 × °L − 0.76). */
enum class ToolBeerColorConverterInputItem(override val titleResId: Int) : ToolInputItem {
    srm(R.string.tool_unit_srm),
    ebc(R.string.tool_unit_ebc),
    lovibond(R.string.tool_unit_lovibond);

    override val importableUnit: UnitEnum? get() = null

    /**
     * Example: 39.4 EBC gives 39.4 / 1.97 = 20 SRM, shown as "20.0", and (20 + 0.76) / 1.3546 ≈
     * 15.33, shown as "15.3" °L; the EBC entry itself is left out of the list.
     */
    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? =
        convertToOthers(
            this, d, entries,
            toBase = { i, v -> when (i) { srm -> v; ebc -> v / 1.97; lovibond -> 1.3546 * v - 0.76 } },
            fromBase = { i, s -> when (i) { srm -> s; ebc -> s * 1.97; lovibond -> (s + 0.76) / 1.3546 } },
            decimals = { 1 },
        )

    /**
     * The palette has 41 entries, indices 0 to 40; e.g. 12.6 SRM rounds to entry 13, while 55 and
     * −3 are clamped to entries 40 and 0.
     */
    companion object {
        /** Beer colour by SRM: entry i is the colour of i SRM (0 to 40), as "#RRGGBB". */
        val colorsFromSrm: List<String> = listOf(
            "#FFFFFF", "#FFE699", "#FFD878", "#FFCA5A", "#FFBF42", "#FBB123", "#F8A600", "#F39C00", "#EA8F00",
            "#E58500", "#DE7C00", "#D77200", "#CF6900", "#CB6200", "#C35900", "#BB5100", "#B54C00", "#B04500",
            "#A63E00", "#A13700", "#9B3200", "#952D00", "#8E2900", "#882300", "#821E00", "#7B1A00", "#771900",
            "#701400", "#6A0E00", "#660D00", "#5E0B00", "#5A0A02", "#600903", "#520907", "#4C0505", "#470606",
            "#440607", "#3F0708", "#3B0607", "#3A070B", "#36080A",
        )

        /** The ARGB colour of [srm], rounded and held to the palette. */
        fun getColorFromSrm(srm: Double): Int =
            Color.parseColor(colorsFromSrm[srm.roundToInt().coerceIn(0, colorsFromSrm.lastIndex)])
    }
}
