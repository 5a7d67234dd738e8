/*
 * Supplies tooltips to the chart: for one specific modifier class it builds a GraphTooltipModifier
 * with this provider's unit, colour and ABV flag; any other type gets the base provider's default.
 */
package app.graph

import android.content.Context
import androidx.annotation.ColorRes

class GraphTooltipModifierProvider(
    val unit: String,
    @ColorRes private val textColorResId: Int,
    private val isABVLine: Boolean,
) : va.c_2() {

    /**
     * Casts the series info to va.k_2 and delegates to e; any other kind fails the cast.
     */
    override fun d(context: Context, seriesInfo: va.j_2, modifierType: Class<*>): wa.b_2 {
        return e(context, seriesInfo as va.k_2, modifierType)
    }

    /**
     * Provides a [GraphTooltipModifier] for the matching modifier type
     * and the default tooltip otherwise.
     */
    override fun e(context: Context, seriesInfo: va.k_2, modifierType: Class<*>): wa.b_2 {
        if (modifierType == com.ixvevio.charting.modifiers.l_2::class.java) {
            return GraphTooltipModifier(context, unit, seriesInfo, isABVLine, textColorResId)
        }

        return super.e(context, seriesInfo, modifierType)
    }
}
