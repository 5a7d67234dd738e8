package app.settings

import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * The units that count towards the free tier's recording limit even with premium: none (the limit applies only
 * without premium). Written from its caller, MeasureFragment.startMeasurement.
 */
object UnitParser {
    fun getEntries(): List<String> = emptyList()

    /** The units of [measureType], as the measure-unit screen lists them (written from `MeasureUnitFragment`). */
    fun unitsFor(measureType: MeasureType): List<UnitEnum> = UnitEnum.getUnits(measureType)
}
