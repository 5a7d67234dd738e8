/*
 * Turns a refractometer Brix reading into a cutting-oil concentration by multiplying it by the
 * oil's factor, and packages the result with both inputs for the result card. The headline shows
 * one decimal with a percent sign; the card echoes Brix to one decimal and the factor to two.
 */
package com.jalrezo.masterapp.tools.items.brix_to_cutting_oil

import android.content.Context
import app.tools.ToolInputableConversionItem
import app.tools.ToolMethodCalculateResult
import app.tools.measure.ToolResult
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.formatToolValue
import toolkit.Project
import toolkit.ToolInputItem

/** Cutting-oil concentration from a Brix reading: concentration % = Brix × the oil's refractometer factor. */
data object ToolBrixToCuttingOilMethod : Project {
    override val titleResId: Int = R.string.cutting_oil
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    override val inputItems: List<ToolBrixToCuttingOilInputItem> = ToolBrixToCuttingOilInputItem.entries

    /** No recording value type of its own: the result is stored with the recording as no additional value. */
    val additionalValueType: RecordingCustomValueDefaultType? = null

    fun calculate(context: Context, brix: Double, factor: Double): ToolMethodCalculateResult {
        // Example: 5.0 °Bx with factor 1.2 gives 6.0, shown as "6.0" %, with card values "5.0" and
        // "1.20"; a NaN or infinite product shows the placeholder.
        val concentration = brix * factor
        return ToolMethodCalculateResult(
            toolResult = ToolResult(formatToolValue(concentration, 1), "%", context.getString(R.string.cutting_oil), null),
            cardItems = listOf(
                ToolInputableConversionItem(ToolBrixToCuttingOilInputItem.brix, formatToolValue(brix, 1)),
                ToolInputableConversionItem(ToolBrixToCuttingOilInputItem.factor, formatToolValue(factor, 2)),
            ),
        )
    }
}

/**
 * Brix may be imported from a recording in the brixByND unit; the factor has no unit and is typed.
 * Neither converts live, so converted is null.
 */
enum class ToolBrixToCuttingOilInputItem(override val titleResId: Int, override val importableUnit: UnitEnum?) : ToolInputItem {
    brix(R.string.tool_unit_brix, UnitEnum.brixByND),
    factor(R.string.tool_input_refractometer_factor, null);

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? = null
}
