package measureviews

import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem
import com.jalrezo.masterapp.enums.TemperatureUnit

/**
 * The unit picker's temperature row, listed after the units when the picker offers the temperature: picked, it
 * shows the temperature instead of a second unit. Written from its caller, MeasurementUnitDialogFragment.
 */
class UnitHeader(val temperatureUnit: TemperatureUnit?) : LayoutFormSelectionItem {
    override val id: String get() = "temperature"
    override val title: String get() = temperatureUnit?.unit.orEmpty()
    override val description: String get() = ""
    override var selected: Boolean = false
}
