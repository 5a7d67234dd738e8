/*
 * Works out how much diluent brings a solution from its starting concentration down to a target,
 * and returns it as the headline with the three inputs echoed on the card. The headline carries no
 * unit string, so the diluent is in whatever unit the amount was given.
 */
package com.jalrezo.masterapp.tools.items.concentration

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
 * Dilution to a target concentration (C1 × V1 = C2 × V2): diluent to add = V1 × (C1 / C2 − 1).
 * A target of 0 or above the start concentration can't be reached by diluting: the placeholder shows.
 */
data object ToolConcentrationMethod : Project {
    override val titleResId: Int = R.string.tool_concentration_title
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    override val inputItems: List<ToolConcentrationInputItem> = ToolConcentrationInputItem.entries

    /**
     * A NaN input fails both comparisons, falls through to the formula and yields NaN, so the
     * placeholder shows.
     */
    fun calculate(context: Context, concentration: Double, amount: Double, targetConcentration: Double): ToolMethodCalculateResult {
        // Example: a start of 20, an amount of 100 and a target of 5 give 100 × (20 / 5 − 1) =
        // 300, shown as "300.0"; a target equal to the start gives 0.
        val diluent =
            if (targetConcentration <= 0 || targetConcentration > concentration) Double.NaN
            else amount * (concentration / targetConcentration - 1)
        return ToolMethodCalculateResult(
            toolResult = ToolResult(formatToolValue(diluent, 1), "", context.getString(R.string.tool_concentration_diluent), null),
            cardItems = listOf(
                ToolInputableConversionItem(ToolConcentrationInputItem.concentration, formatToolValue(concentration, 2)),
                ToolInputableConversionItem(ToolConcentrationInputItem.amount, formatToolValue(amount, 1)),
                ToolInputableConversionItem(ToolConcentrationInputItem.targetConcentration, formatToolValue(targetConcentration, 2)),
            ),
        )
    }
}

/**
 * Only the starting concentration can be imported from a recording, in brixByND; amount and target
 * are typed.
 */
enum class ToolConcentrationInputItem(override val titleResId: Int, override val importableUnit: UnitEnum?) : ToolInputItem {
    concentration(R.string.tool_input_concentration, UnitEnum.brixByND),
    amount(R.string.tool_input_amount, null),
    targetConcentration(R.string.tool_input_target_concentration, null);

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? = null
}
