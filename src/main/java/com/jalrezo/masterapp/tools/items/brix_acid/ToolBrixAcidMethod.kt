/*
 * Corrects a Brix reading for the juice's acidity and builds the result card: the corrected value
 * as the headline in °Bx, with both inputs echoed back, all to two decimals.
 */
package com.jalrezo.masterapp.tools.items.brix_acid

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
 * Acid-corrected Brix of a juice: acid lowers the refractometer reading, so corrected Brix =
 * measured Brix + 0.194 × titratable acidity (% w/w as anhydrous citric acid).
 */
data object ToolBrixAcidMethod : Project {
    override val titleResId: Int = R.string.tool_brix_acid_correction_title
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    /**
     * Rows follow declaration order: Brix, then acid.
     */
    override val inputItems: List<ToolBrixAcidInputItem> = ToolBrixAcidInputItem.entries

    fun calculate(context: Context, brix: Double, acid: Double): ToolMethodCalculateResult {
        // Example: 12.00 °Bx with 0.80 % acid gives 12 + 0.1552 = 12.1552, shown as "12.16".
        val corrected = brix + 0.194 * acid
        return ToolMethodCalculateResult(
            toolResult = ToolResult(formatToolValue(corrected, 2), "°Bx", context.getString(R.string.tool_brix_acid_corrected), null),
            cardItems = listOf(
                ToolInputableConversionItem(ToolBrixAcidInputItem.brix, formatToolValue(brix, 2)),
                ToolInputableConversionItem(ToolBrixAcidInputItem.acid, formatToolValue(acid, 2)),
            ),
        )
    }
}

/**
 * Only the Brix row names a unit to import from a recording; acidity is typed by hand. Neither
 * converts live, so converted returns null.
 */
enum class ToolBrixAcidInputItem(override val titleResId: Int, override val importableUnit: UnitEnum?) : ToolInputItem {
    brix(R.string.tool_unit_brix, UnitEnum.brixByND),
    acid(R.string.tool_input_citric_acid, null);

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? = null
}
