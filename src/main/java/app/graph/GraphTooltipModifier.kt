/*
 * Renders a chart tooltip with the hovered point's Y value, formatted by its series' own label
 * formatter, followed by a unit. For the ABV line, the X value is added on a second line as a date
 * and time when it is a Date. The chart refreshes the tooltip through d or e, and d forwards to e.
 * Background and outline take the series colour, and the text colour comes from a resource.
 */
package app.graph

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jalrezo.masterapp.enums.UnitEnum
import app.ble.coroutines.DateFormats
import java.util.Date

class GraphTooltipModifier(
    context: Context,
    private val unit: String,
    seriesInfo: va.k_2,
    private val isABVLine: Boolean,
    @ColorRes private val textColorResId: Int,
) : wa.e_2(context, seriesInfo) {

    /**
     * Holds the text of the previous update, kept so the tooltip only relays itself out when its
     * text differs.
     */
    private var lastText = ""

    /**
     * Forwards to e so both refresh paths render the same way.
     */
    override fun d(seriesInfo: va.k_2) {
        e(seriesInfo)
    }

    override fun e(seriesInfo: va.k_2) {
        val tooltipSpannable = SpannableStringBuilder()

        val yValue = seriesInfo.Y
        val renderableSeries = seriesInfo.a

        tooltipSpannable.append(
            if (yValue == Double.NaN) UnitEnum.NO_VALID_VALUE_PLACEHOLDER else {
                val labelFormatter = ((renderableSeries as com.ixvevio.charting.visuals.renderableSeries.n_2).j0 as pa.g_2).u0
                // A null Y gives an empty value, so the tooltip then shows only a space and the
                // unit.
                if (yValue != null) labelFormatter.a(Da.c_2.z(yValue)) else ""
            }
        ).append(" $unit")
        if (isABVLine) {
            // Add a new line and a timestamp.
            val xValue = seriesInfo.X

            (xValue as? Date)?.let { timestamp ->
                val formattedDateTime = DateFormats.dateTimeFormat.format(Date(timestamp.time))

                tooltipSpannable.append("\n").append("$formattedDateTime")
            }
        }

        text = tooltipSpannable
        try {
            // A failed font lookup is swallowed, and the tooltip then keeps its current typeface.
            setTypeface(ResourcesCompat.getFont(context, GraphFonts.tooltipFont))
        } catch (e: Throwable) {
        }
        // One series colour fills both background and outline, so each tooltip matches its own
        // line.
        val color = ((renderableSeries as com.ixvevio.charting.visuals.renderableSeries.n_2).d.a as Ja.u_2).color
        setTooltipBackgroundColor(color)
        setTooltipStroke(color)
        setTooltipTextColor(ContextCompat.getColor(context, textColorResId))
        // Only when the text has changed
        if (tooltipSpannable.toString() != lastText) {
            requestLayout()
        }
        lastText = tooltipSpannable.toString()
    }
}
