/*
 * Lists the six input fields of the residual sugar tool. Each field gets a title resource, an
 * optional paired temperature field, and the unit, if any, that can be imported into it. The title
 * and importable-unit whens cover every constant without an else, so a new constant must be added
 * to both.
 */
package com.jalrezo.masterapp.tools.items.residual_sugar

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import toolkit.ToolInputItem
import app.tools.ToolInputableConversionItem

@Keep
enum class ToolResidualSugarInputItem : ToolInputItem {
    /**
     * The fragment matches these names by prefix: only constants starting with currentMustWeight
     * go in the current panel.
     */
    originalMustWeightDensity,
    originalMustWeightTemperature,
    currentMustWeightDensity,
    currentMustWeightTemperature,
    currentMustWeightCorrectionFactor,
    currentMustWeightTotalAcid;

    /**
     * No item offers unit conversions, whatever the value of d.
     */
    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? {
        return null
    }

    override val titleResId: Int get() {
        return when (this) {
            originalMustWeightDensity -> R.string.measurement_units_density_full_name
            // Temperature fields are titled with the Celsius unit's name resource rather than a
            // field title.
            originalMustWeightTemperature -> TemperatureUnit.celsius.temperatureUnitResId
            currentMustWeightDensity -> R.string.measurement_units_density_full_name
            currentMustWeightTemperature -> TemperatureUnit.celsius.temperatureUnitResId
            currentMustWeightCorrectionFactor -> R.string.residual_sugar_correction_factor_title
            currentMustWeightTotalAcid -> R.string.residual_sugar_total_acid_title
        }
    }

    /**
     * Pairs each density field with the temperature of the same must weight. For example,
     * currentMustWeightDensity gives currentMustWeightTemperature; all other items give null.
     */
    fun getAssociatedTemperatureField(): ToolResidualSugarInputItem? {
        return when (this) {
            originalMustWeightDensity -> originalMustWeightTemperature
            currentMustWeightDensity -> currentMustWeightTemperature
            else -> null
        }
    }

    override val importableUnit: UnitEnum? get() {
        return when (this) {
            // Only density fields can be imported, as density values.
            originalMustWeightDensity, currentMustWeightDensity -> UnitEnum.density
            originalMustWeightTemperature, currentMustWeightTemperature, currentMustWeightCorrectionFactor, currentMustWeightTotalAcid -> null
        }
    }
}
