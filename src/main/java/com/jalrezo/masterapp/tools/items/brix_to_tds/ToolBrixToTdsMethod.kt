package com.jalrezo.masterapp.tools.items.brix_to_tds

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

/**
 * Total dissolved solids of coffee from a Brix reading (written from its caller, the Done of `LambdaDispatcher` kind 16):
 * TDS is the Brix reading times the TDS factor, as the TDS unit's configurable parameter describes it.
 */
enum class ToolBrixToTdsMethod : Project {
    brixToTds;

    override val titleResId: Int get() = R.string.tool_brix_to_tds_title
    override val descriptionTitleResId: Int? get() = null
    override val descriptionTextResId: Int? get() = R.string.measurement_units_tds_custom_parameter_desc
    override val learnMoreLink: String? get() = null
    override val inputItems: List<ToolBrixToTdsInputItem> get() = ToolBrixToTdsInputItem.entries

    /** No recording value type of its own. */
    val additionalValueType: RecordingCustomValueDefaultType? get() = null

    fun calculate(context: Context, brix: Double, tdsFactor: Double): ToolMethodCalculateResult =
        ToolMethodCalculateResult(
            toolResult = ToolResult(
                formatToolValue(brix * tdsFactor, 2),
                context.getString(R.string.measurement_units_tds_short_name),
                context.getString(R.string.measurement_units_tds_full_name),
                null,
            ),
            cardItems = listOf(
                ToolInputableConversionItem(ToolBrixToTdsInputItem.brix, formatToolValue(brix, 1)),
                ToolInputableConversionItem(ToolBrixToTdsInputItem.tdsFactor, formatToolValue(tdsFactor, 2)),
            ),
        )
}

/** The tool's inputs: the Brix reading (importable from a recording) and the TDS factor. */
enum class ToolBrixToTdsInputItem(override val titleResId: Int, override val importableUnit: UnitEnum?) : ToolInputItem {
    brix(R.string.measurement_units_brix_full_name, UnitEnum.brix),
    tdsFactor(R.string.measurement_units_tds_custom_parameter_name, null);

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? = null
}
