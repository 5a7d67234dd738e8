package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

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
 * Freezing point of a sodium chloride brine from its concentration (% w/w), in °C or °F by tab.
 * Cubic fit through 0 of the handbook freezing points (1 %: −0.59 °C … 23.3 %: −21.1 °C); past the
 * eutectic at 23.3 % or below 0 % there is no freezing point of the solution, the placeholder shows.
 */
enum class FreezingPointNaClMethod(override val titleResId: Int, private val unit: String) : Project {
    celsius(R.string.tool_unit_celsius, "°C"),
    fahrenheit(R.string.tool_unit_fahrenheit, "°F");

    override val descriptionTitleResId: Int? get() = null
    override val descriptionTextResId: Int? get() = null
    override val learnMoreLink: String? get() = null
    override val inputItems: List<FreezingPointNaClInputItem> get() = FreezingPointNaClInputItem.entries

    /** No recording value type of its own: the result is stored with the recording as no additional value. */
    val additionalValueType: RecordingCustomValueDefaultType? get() = null

    fun calculate(context: Context, naclConcentration: Double): ToolMethodCalculateResult {
        val w = naclConcentration
        val celsiusValue =
            if (w < 0 || w > EUTECTIC_CONCENTRATION) Double.NaN
            else -0.597862 * w - 0.0000197544 * w * w - 0.000565011 * w * w * w
        val value = when (this) {
            celsius -> celsiusValue
            fahrenheit -> celsiusValue * 9 / 5 + 32
        }
        return ToolMethodCalculateResult(
            toolResult = ToolResult(formatToolValue(value, 1), unit, context.getString(R.string.tool_freezing_point_nacl_title), null),
            cardItems = listOf(ToolInputableConversionItem(FreezingPointNaClInputItem.naclConcentration, formatToolValue(w, 1))),
        )
    }

    companion object {
        /** % w/w NaCl of the eutectic point (−21.1 °C). */
        const val EUTECTIC_CONCENTRATION = 23.3
    }
}

enum class FreezingPointNaClInputItem(override val titleResId: Int) : ToolInputItem {
    naclConcentration(R.string.tool_input_nacl_concentration);

    override val importableUnit: UnitEnum? get() = null

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? = null
}
