package resultitems

import android.content.Context
import app.ui.measure.MeasureItem
import com.jalrezo.masterapp.R

/** A card of a tool's result screen: a measure item (title, value, unit). */
typealias ToolMethodCalculateResultItem = MeasureItem

/** The measured Brix the correction started from. */
class BrixItem(private val context: Context, private val measuredValue: String) : MeasureItem() {
    override val title: String get() = context.getString(R.string.brix_wri)
    override val value: String get() = measuredValue
    override val unit: String get() = context.getString(R.string.measurement_units_brix_short_name)
}

/** The alcohol of the corrected final gravity. */
class FinalGravityItem(private val context: Context, private val measuredValue: String) : MeasureItem() {
    override val title: String get() = context.getString(R.string.measurement_units_abv_full_name)
    override val value: String get() = measuredValue
    override val unit: String get() = context.getString(R.string.measurement_units_abv_short_name)
}

/** The apparent attenuation of the original and the apparent final gravity. */
class ApparentAlcoholItem(private val context: Context, private val measuredValue: String) : MeasureItem() {
    override val title: String get() = context.getString(R.string.apparent_attenuation)
    override val value: String get() = measuredValue
    override val unit: String get() = "%"
}
