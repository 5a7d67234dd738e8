/*
 * Provides a measurement row showing the given value under the real_extract string resource, with
 * a percent weight-by-weight unit.
 */
package app.ui.measure

import android.content.Context
import com.jalrezo.masterapp.R

class RealExtractPercentItem(val context: Context, override val value: String) : MeasureItem() {
    override val title: String get() = context.getString(R.string.real_extract)
    override val unit: String get() = context.getString(R.string.percentage_w_w)
}
