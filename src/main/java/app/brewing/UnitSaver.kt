/*
 * Sends one measurement unit to the view model's save method for its concrete enum type, which
 * stores it and then requests a sync.
 */
package app.brewing

import android.util.Log
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit

class UnitSaver(
    private val unit: MeasurementUnit,
    private val viewModel: UnitSelectorViewModel,
) {

    /**
     * Suspends until the store and sync request finish; an unknown unit type is only logged under
     * the tag UnitSelector and nothing is thrown.
     */
    suspend fun save() {
        when (unit) {
            is TemperatureUnit -> viewModel.saveTemperatureUnit(unit)
            is ColorUnit -> viewModel.saveColorUnit(unit)
            is PressureUnit -> viewModel.savePressureUnit(unit)
            else -> Log.e("UnitSelector", "Cant save unit in datastore - unknown unit: ${unit.keyName}")
        }
    }

}
