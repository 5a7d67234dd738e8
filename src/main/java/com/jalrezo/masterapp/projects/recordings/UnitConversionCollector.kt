/*
 * Turns a list of instrument measurements into the three graph series that the view model shows.
 * Records are sorted by measuredAt and split into three parallel lists, where one index means the
 * same record in each list. Temperatures are converted from Celsius into the unit read from the
 * settings flow. The lists are then written into the specific-gravity, temperature and timestamp
 * state flows, in that order. An empty input list leaves every series with empty values.
 */
package com.jalrezo.masterapp.projects.recordings

import app.measurement.model.InstrumentMeasurementObject
import chart.toDateValues
import app.measure.core.readableUnit
import app.measure.core.resolution
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import com.ixvevio.core.model.DoubleValues
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class UnitConversionCollector(
    private val inputRecords: List<InstrumentMeasurementObject>,
    private val viewModel2: RecordingsViewModel2
) {

    suspend fun run() {
        // The sort keeps all three series in time order, so inputs measured at 300, 100 and 200
        // are plotted at 100, 200, 300.
        var inputRecords1 = inputRecords
        inputRecords1 = inputRecords1
            .sortedBy { it.measuredAt }

        val measurementValues = ArrayList<Double>()
        val temperatureValues = ArrayList<Double>()
        val dateValues = ArrayList<Long>()

        // Temperatures are converted into the unit currently selected in the settings
        inputRecords1.forEach { record ->
            val unit = viewModel2.dataStoreRepository.alcoholFlow.first() as TemperatureUnit
            // The unit comes from first() on every record, so each iteration suspends until the
            // settings flow emits.
            val temperatureValue = unit.temperatureValue(
                celsiusValue = record.temperatureCelsius,
                target = unit
            )
            measurementValues.add(record.specificGravity)
            temperatureValues.add(temperatureValue)
            dateValues.add(record.measuredAt)
        }

        val stateFlow = viewModel2.specificGravityState
        stateFlow.update {
            val currentTemperatureUnit =
                UnitEnum.specificGravityCurrentTemperature
            val unitString = currentTemperatureUnit.readableUnit

            // The third argument is positional, so it fills seriesName, and the readable unit
            // serves as both the unit and the series name.
            it.copy(
                values = DoubleValues(measurementValues.toDoubleArray()),
                unit = unitString,
                currentTemperatureUnit.readableUnit,
                resolution = currentTemperatureUnit.resolution
            )
        }

        val flow = viewModel2.temperatureState
        flow.update {
            val unit = viewModel2.dataStoreRepository.alcoholFlow.first() as TemperatureUnit
            // A fixed resolution of 1 is used for temperature, while gravity takes its resolution
            // from the unit definition.
            it.copy(
                values = DoubleValues(temperatureValues.toDoubleArray()),
                unit = unit.temperatureUnitResId,
                seriesName = unit.temperatureUnitResId,
                resolution = 1
            )
        }

        val stateFlow2 = viewModel2.temperatureSummaryState
        // Only the values are replaced here, so the series keeps its date-and-time name and its
        // resolution of 0.
        stateFlow2.update {
            it.copy(
                values = dateValues.toDateValues()
            )
        }
    }
}
