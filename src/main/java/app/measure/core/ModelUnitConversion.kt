package app.measure.core

import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory

/**
 * A manual value in another unit, converted to this unit as the unit classes of measurement/models convert it;
 * NaN for an incomplete manual entry.
 */
fun BaseEntity.convertAsModelUnit(): Double {
    val value = manualValue ?: return Double.NaN
    val from = manualUnit ?: return Double.NaN
    return MeasureUnitsFactory.getMeasurementUnitByManualValue(value, temperature, from, unit).convert()
}
