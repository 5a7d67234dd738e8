/*
 * Provides a total extract row using the grams_per_liter_short unit, with higher resolution always
 * switched off.
 */
package app.ui.measure

import android.content.Context
import com.jalrezo.masterapp.R

class TotalExtractItem(private val context: Context, override val value: String) : MeasureItem() {
    override val higherResolutionActive: Boolean
        get() = false
    override val title: String
        get() = context.getString(R.string.total_extract)
    override val unit: String
        get() = context.getString(R.string.grams_per_liter_short)
}
