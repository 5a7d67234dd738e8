package app.ui.measure

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit

// The ABV screen's result cards beside the others in this package (written from their caller, MeasureAbvFragment).

/** The energy in kcal per 100 ml. */
class EnergyKcalItem(private val context: Context, override val value: String) : MeasureItem() {
    override val title: String get() = context.getString(R.string.energy)
    override val unit: String get() = context.getString(R.string.energy_kcal_unit)
}

/** The energy in kJ per 100 ml. */
class EnergyKjItem(private val context: Context, override val value: String) : MeasureItem() {
    override val title: String get() = context.getString(R.string.energy)
    override val unit: String get() = context.getString(R.string.energy_kj_unit)
}

/** The apparent extract in °Plato (the density read as Plato). */
class EnergyDisplayItem(private val context: Context, override val value: String) : MeasureItem() {
    override val title: String get() = context.getString(R.string.apparent_extract)
    override val unit: String get() = context.getString(R.string.measurement_units_plato_short_name)
}

/** The apparent extract as specific gravity. */
class EnergyDisplayAltItem(private val context: Context, override val value: String) : MeasureItem() {
    override val title: String get() = context.getString(R.string.apparent_extract)
    override val unit: String get() = context.getString(R.string.measurement_units_sg_short_name)
}

/** The density reading with its temperature, as RefractiveIndexItem shows the refractometer's. */
class AbvAbwItem(
    val context: Context,
    override val value: String,
    override val temperature: String,
    val inlineTemperature: Boolean,
    val temperatureUnit: TemperatureUnit,
) : MeasureItem() {
    override val title: String
        get() = if (inlineTemperature) {
            context.getString(R.string.density) + " (" +
                context.getString(R.string.at_temperature_value_and_unit, temperature, temperatureUnit.unit(context)) + ")"
        } else {
            context.getString(R.string.density)
        }
}
