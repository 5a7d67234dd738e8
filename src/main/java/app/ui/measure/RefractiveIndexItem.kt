/*
 * Provides a refractive index row that is always flagged for higher resolution and has no unit.
 * When inlineTemperature is set, the title carries the temperature and its unit text in
 * parentheses.
 */
package app.ui.measure

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit

class RefractiveIndexItem(
    val context: Context,
    override val value: String,
    override val temperature: String,
    val inlineTemperature: Boolean,
    val temperatureUnit: TemperatureUnit
) : MeasureItem() {
    override val higherResolutionActive: Boolean
        get() = true
    override val title: String
        get() = if (inlineTemperature) {
            // The temperature and the text from temperatureUnit go through the
            // at_temperature_value_and_unit format, then are appended in parentheses to the base
            // title.
            context.getString(R.string.refractive_index) + " (" +
                    context.getString(
                        R.string.at_temperature_value_and_unit,
                        temperature,
                        temperatureUnit.unit(context)
                    ) + ")"
        } else {
            context.getString(R.string.refractive_index)
        }
    override val unit: String?
        get() = null
}
