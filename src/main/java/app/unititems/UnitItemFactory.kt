package app.unititems

import android.content.Context
import com.jalrezo.masterapp.enums.UnitEnum

/** The rows of the measure-unit list: one per unit given, in its order (written from `MeasureUnitFragment`). */
object UnitItemFactory {
    fun build(context: Context, units: List<UnitEnum>): List<UnitEnum> = units.toList()
}
