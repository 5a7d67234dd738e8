/*
 * Holds bindable state for editing a unit's configurable parameter and checking the typed value
 * against its range. configurableParameter must be set before the input, since validity is only
 * recomputed when configurableParameterInput changes.
 */
package com.jalrezo.masterapp.settings.measurement_unit.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import app.viewmodel2.SortingViewModel
import app.settings.ConfigurableParameter
import com.jalrezo.masterapp.enums.UnitEnum
import java.text.NumberFormat

open class MeasurementUnitViewModel : SortingViewModel() {
    @get:Bindable
    var configurableParameter: ConfigurableParameter? = null
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    @get:Bindable
    var configurableParameterIsValid = false
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    @get:Bindable
    var currentlyEditingUnitEnum: UnitEnum? = null

    @get:Bindable
    var triedSelectingProUnit: UnitEnum? = null

    @get:Bindable
    var configurableParameterInput = ""
        set(value) {
            field = value
            val input = try {
                // Uses the default locale's format, so decimal and grouping separators follow the
                // device language.
                NumberFormat.getInstance().parse(value)
            } catch (e: Throwable) {
                null
            }

            // Valid only when the input parses to a number within the parameter's range
            input?.toFloat()?.let { floatValue ->
                configurableParameter?.let {
                    configurableParameterIsValid =
                        it.minValue <= floatValue && floatValue <= it.maxValue
                }
            } ?: run {
                configurableParameterIsValid = false
            }
            notifyPropertyChanged(13)
        }

    var showEasyDens = ObservableBoolean(true)

    var showDeviceSegmentedControl =
        ObservableBoolean(true)
}
