/*
 * Provides a measurement row showing the given value under the original_gravity string resource,
 * with a percent weight-by-weight unit.
 */
package app.ui.measure

import android.content.Context
import com.jalrezo.masterapp.R

class OriginalGravityPercentItem(private val context: Context, override val value: String) : MeasureItem() {
    override val title: String get() = context.getString(R.string.original_gravity)
    override val unit: String get() = context.getString(R.string.percentage_w_w)
}
