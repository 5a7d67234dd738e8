/*
 * Provides a measurement row showing the given value under the original_gravity string resource,
 * with the short specific-gravity unit.
 */
package app.ui.measure

import android.content.Context
import com.jalrezo.masterapp.R

class OriginalGravitySgItem(private val context: Context, override val value: String) : MeasureItem() {
    override val title: String get() = context.getString(R.string.original_gravity)
    override val unit: String get() = context.getString(R.string.measurement_units_sg_short_name)
}
