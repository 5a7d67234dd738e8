/*
 * Builds the chart series for one project from its stored readings and hands them to
 * GraphViewModel as events. run() narrows the readings to the start and end points and to the
 * selected time filter. It turns each remaining reading into a measured value, a temperature and
 * an apparent final gravity, and collects these with their timestamps in parallel lists. It then
 * sends four update events: measurement, temperature, ABV and timestamp. Settings come from the
 * view model's data-store flows, and the ABV and timestamp defaults come from its current state.
 */
package app.graph

import app.brewing.project.ZenmeVanEntity
import app.brewing.project.ProjectData
import app.measure.core.readableUnit
import app.measure.core.resolution
import chart.toDateValues
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import com.ixvevio.core.model.DoubleValues
import preferences.settings
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.coroutines.flow.first
import timing.Clock
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * startPoint and endPoint bound the readings by createdAt and may be null; startPoint is also the
 * reference for calibration and apparent final gravity.
 */
class GraphDataUpdater(
    private val viewModel: GraphViewModel,
    private val inputValues: List<ProjectData>,
    private val config: ZenmeVanEntity,
    private val startPoint: ProjectData?,
    private val endPoint: ProjectData?,
) {

    suspend fun run() {
        val temperatureUnit = viewModel.dataStoreRepository.alcoholFlow.first() as TemperatureUnit

        // Keeps readings whose createdAt lies inclusively between the two points; a missing start
        // counts as 0 and a missing end as Long.MAX_VALUE, so with neither point every reading is
        // kept.
        val sortedValues = inputValues.filter { value ->
            value.createdAt >= (startPoint?.createdAt ?: 0L) &&
            value.createdAt <= (endPoint?.createdAt ?: Long.MAX_VALUE)
        }.sortedWith(MeasurementComparator())

        // The anchor is the latest reading of the whole input, not of the range filtered above,
        // and falls back to the current time when there are no readings.
        val alignmentTime = inputValues.maxByOrNull { it.createdAt }?.createdAt ?: Clock.now()
        // Number of days to step back from the anchor: with the latest reading on day 20 of the
        // year, week gives a cutoff on day 13 at the same time of day, and all gives no cutoff.
        val alignmentOffsetInDays = when (viewModel.state.value.graphFilters.selectedFilter) {
            GraphFilter.all -> null
            GraphFilter.day -> -1
            GraphFilter.week -> -7
            GraphFilter.auto -> -30
        }
        val boundariesDate = alignmentOffsetInDays?.let {
            Calendar.getInstance().apply { time = Date(alignmentTime); add(Calendar.DAY_OF_YEAR, it) }.time
        }
        val boundariesCutoffTime = boundariesDate?.time

        val trimmedValues = boundariesCutoffTime?.let { cutoff ->
            sortedValues.filter { it.createdAt >= cutoff }
        } ?: sortedValues

        // A configured zalraNexFactor wins; otherwise the first value of firmwareFlow is used,
        // converted from Number to Double.
        val temperature = config.zalraNexFactor
            ?: (viewModel.dataStoreRepository.firmwareFlow.first() as Number).toDouble()

        // Calibration values exist only when there is a start point.
        val calibrationValues = startPoint?.let {
            viewModel.measureUnitsFactory.createFromProjectData(it, null)
        }

        val valueLine = ArrayList<Double>()
        val temperatureLine = ArrayList<Double>()
        val abvLine = ArrayList<Double>()
        val timestamps = ArrayList<Long>()

        // Readings whose value comes out NaN are skipped entirely, so the four lists grow together
        // and index i in each refers to the same reading.
        trimmedValues.forEach { value ->
            val measurementValue = viewModel.measureUnitsFactory.createFromProjectData(value, null)
            // NaN marks a missing apparent final gravity, either because there is no start point
            // or because the calculation result holds no value.
            val apparentFinal = startPoint?.let { start ->
                value.calculateApparentFinalGravity(
                    config,
                    start,
                    viewModel.measureUnitsFactory,
                    viewModel.fermentationMethodsFactory,
                    viewModel.dataStoreRepository,
                ).getOrNull()
            } ?: Double.NaN
            val filteredTemperature = temperatureUnit.temperatureValue(value.temperature, temperatureUnit)
            // Readings flagged wortAlcoholCorrected use refractometerNone while the app setting is
            // enabled; otherwise the project's method applies, and none applies when that method
            // is null.
            val fermentation = if (value.wortAlcoholCorrected && JalreZoApp.settings().enabled)
                FermentationEnum.refractometerNone
            else config.fermentationMethod

            // Calibration is passed only for readings strictly later than the start point, so the
            // start reading itself is computed without it.
            val approximatedValue = measurementValue.getValueFermented(
                Locale.ENGLISH,
                calibrationValues.takeIf { value.createdAt > (startPoint?.createdAt ?: 0L) },
                fermentation ?: FermentationEnum.none,
                temperature,
                value.wortAlcoholCorrected,
            )
            if (approximatedValue.isNaN()) return@forEach

            valueLine += approximatedValue
            temperatureLine += filteredTemperature
            abvLine += apparentFinal
            timestamps += value.createdAt
        }

        val graphSettings = viewModel.measureUnitsFactory.createForMeasureType(
            config.measureType
        ).unit
        // The unit and the series name both come from the readable unit of the project's measure
        // type.
        val measurementSeries = GraphDataSeries(
            values = DoubleValues(valueLine.toDoubleArray()),
            unit = graphSettings.readableUnit,
            seriesName = graphSettings.readableUnit,
            resolution = graphSettings.resolution,
        )
        viewModel.sendEvent(UpdateMeasurementGraphSeries(measurementSeries))

        // The temperature unit is read from the flow again here instead of reusing the value taken
        // at the start of run.
        val temperatureUnitSettings = viewModel.dataStoreRepository.alcoholFlow.first() as TemperatureUnit
        val temperatureSeries = GraphDataSeries(
            values = DoubleValues(temperatureLine.toDoubleArray()),
            unit = temperatureUnitSettings.temperatureUnitResId,
            seriesName = temperatureUnitSettings.temperatureUnitResId,
            resolution = temperatureUnitSettings.resolution(false),
        )
        viewModel.sendEvent(UpdateTemperatureGraphSeries(temperatureSeries))

        // The ABV and timestamp series keep their unit, name and resolution from state, and only
        // their values are replaced.
        val abvSeries = viewModel.state.value.abvSeries.copy(
            values = DoubleValues(abvLine.toDoubleArray()),
        )
        viewModel.sendEvent(UpdateAbvGraphSeries(abvSeries))

        val timestampSeries = viewModel.state.value.timestampSeries.copy(
            values = timestamps.toDateValues(),
        )
        viewModel.sendEvent(UpdateATimestampGraphSeries(timestampSeries))
    }
}
