package toolkit

import app.tools.ToolInputableConversionItem
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * One input field of a tool: its title, the unit a measured value can be imported as (null: typed
 * only), and for live converters the other fields' values for a value typed into this one.
 */
interface ToolInputItem {
    val titleResId: Int
    val importableUnit: UnitEnum?
    fun converted(d: Double): List<ToolInputableConversionItem<*>>?
}
