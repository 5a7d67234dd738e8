package com.jalrezo.masterapp.tools.items.tds_extract

import android.content.Context
import app.tools.ToolInputableConversionItem
import app.tools.ToolMethodCalculateResult
import app.tools.measure.ToolResult
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.formatToolValue
import toolkit.Project
import toolkit.ToolInputItem

/**
 * Coffee extraction yield from TDS. Percolation (by beverage weight): EY = TDS × beverage / dose.
 * Immersion (by brew water): EY = TDS × water / (dose × (1 − TDS / 100)).
 */
enum class ToolTdsToExtractMethod(override val titleResId: Int, override val inputItems: List<ToolTdsToExtractInputItem>) : Project {
    beverageWeight(
        R.string.tool_tds_beverage_weight,
        listOf(ToolTdsToExtractInputItem.tds, ToolTdsToExtractInputItem.dose, ToolTdsToExtractInputItem.beverage),
    ),
    brewWater(
        R.string.tool_tds_brew_water,
        listOf(ToolTdsToExtractInputItem.tds, ToolTdsToExtractInputItem.dose, ToolTdsToExtractInputItem.water),
    );

    override val descriptionTitleResId: Int? get() = null
    override val descriptionTextResId: Int? get() = null
    override val learnMoreLink: String? get() = null

    /** [weight] is the beverage weight or the brew water, as the tab says; a dose of 0 gives no result. */
    fun calculate(context: Context, tds: Double, dose: Double, weight: Double): ToolMethodCalculateResult {
        val extraction = when (this) {
            beverageWeight -> tds * weight / dose
            brewWater -> tds * weight / (dose * (1 - tds / 100))
        }
        return ToolMethodCalculateResult(
            toolResult = ToolResult(formatToolValue(extraction, 2), "%", context.getString(R.string.coffee_extraction), null),
            cardItems = listOf(
                ToolInputableConversionItem(ToolTdsToExtractInputItem.tds, formatToolValue(tds, 2)),
                ToolInputableConversionItem(ToolTdsToExtractInputItem.dose, formatToolValue(dose, 1)),
                ToolInputableConversionItem(inputItems[2], formatToolValue(weight, 1)),
            ),
        )
    }
}

enum class ToolTdsToExtractInputItem(override val titleResId: Int, override val importableUnit: UnitEnum?) : ToolInputItem {
    tds(R.string.tool_input_tds, UnitEnum.tds),
    dose(R.string.tool_input_dose, null),
    beverage(R.string.tool_input_beverage_weight, null),
    water(R.string.tool_input_brew_water, null);

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? = null
}
