package app.batch.detail

import app.brewing.project.ZenmeVanEntity
import app.brewing.project.ProjectData
import app.brewing.project.SortComparator
import app.chart.DoubleValuesConverter
import timing.Clock
import app.dates.DateUtils
import app.dispatch.BundleArgsValidator
import app.graph.GraphDataSeries
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import com.ixvevio.core.model.DoubleValues
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import java.util.Date
import java.util.Locale

suspend fun fermentationSeriesCoroutine(
    viewModel: BatchDetailViewModel,
    allSamples: List<ProjectData>,
    epicProject: ZenmeVanEntity,
    startMeasurement: ProjectData?,
    endSample: ProjectData?,
) {
    val tu = viewModel.dataStoreRepository.temperatureUnitFlow.first()

    // Bounds are inclusive; a missing start or end measurement leaves that side of the window
    // open.
    val samples = allSamples
        .filter { it.timestamp >= (startMeasurement?.timestamp ?: 0L) && it.timestamp <= (endSample?.timestamp ?: Long.MAX_VALUE) }
        .sortedWith(SortComparator(11))

    // Taken from all samples rather than the windowed ones, and falls back to the current time
    // when the list is empty.
    val lastTimestamp = allSamples.maxByOrNull { it.timestamp }?.timestamp ?: Clock.currentTimeMillis()

    // The selected filter limits the series to a time window ending at the latest sample.
    val threshold = when (viewModel.gravityFlow.value.selectedFilter.ordinal) {
        0 -> null
        // Ordinal 1 keeps the last day, 2 the last 7 days, 3 the last 30; with the latest sample
        // on day 30, ordinal 2 keeps samples from day 23 on.
        1 -> DateUtils.addDays(Date(lastTimestamp), -1)
        2 -> DateUtils.addDays(Date(lastTimestamp), -7)
        3 -> DateUtils.addDays(Date(lastTimestamp), -30)
        else -> throw NoWhenBranchMatchedException()
    }
    val filteredSamples = if (threshold != null) samples.filter { it.timestamp >= threshold.time } else samples

    // A value stored on the project takes precedence over the app-wide default.
    val startFermented = epicProject.startFermentedValue ?: viewModel.dataStoreRepository.startFermentedFlow.first()

    val beforeStartMeasurement0 = startMeasurement?.let {
        viewModel.calibrationRepository.toMeasurement(it, null)
    }
    val fermentedValues = mutableListOf<Double>()
    val temperatureValues = mutableListOf<Double>()
    val originalGravityValues = mutableListOf<Double>()
    val timestampValues = mutableListOf<Long>()

    filteredSamples.forEach { sample ->
        val beforeStart2 = viewModel.calibrationRepository.toMeasurement(sample, null)
        // NaN when there is no start measurement or the calculation fails.
        val originalGravity = startMeasurement?.let {
            sample.calculateOriginalGravity(
                epicProject,
                it,
                viewModel.calibrationRepository,
                viewModel.measurementRepository,
                viewModel.dataStoreRepository
            ).getOrNull()
        } ?: Double.NaN
        val temperature = tu.temperatureValue(sample.temperature, tu)

        val hydrometerTypeEnum = if (sample.isRefractometer && BundleArgsValidator.appSettings(JalreZoApp.Companion).useRefractometerNone)
            FermentationEnum.refractometerNone
        else
            epicProject.fermentationType

        val fermented = beforeStart2.getValueFermented(
            Locale.ENGLISH,
            if (sample.timestamp <= (startMeasurement?.timestamp ?: 0L)) null else beforeStartMeasurement0,
            hydrometerTypeEnum ?: FermentationEnum.none,
            startFermented,
            sample.isRefractometer
        )

        // All four lists grow together, so one index always refers to the same sample; a NaN
        // original gravity is still kept.
        if (!fermented.isNaN()) {
            fermentedValues.add(fermented)
            temperatureValues.add(temperature)
            originalGravityValues.add(originalGravity)
            timestampValues.add(sample.timestamp)
        }
    }

    viewModel.originalGravityFlow.update {
        val rawValues = DoubleValues(fermentedValues.toDoubleArray())
        val measureUnit = viewModel.calibrationRepository.measurementConfig(epicProject.measureType).unit
        val unit = measureUnit.readableUnit
        GraphDataSeries.create(rawValues, unit, unit, measureUnit.resolution)
    }
    viewModel.temperatureFlow.update {
        val temperatureUnit = viewModel.dataStoreRepository.temperatureUnitFlow.first()
        GraphDataSeries.create(
            DoubleValues(temperatureValues.toDoubleArray()),
            temperatureUnit.unit,
            temperatureUnit.temperatureUnitResId,
            temperatureUnit.resolution(false)
        )
    }
    viewModel.finalGravityFlow.update {
        GraphDataSeries.withValues(
            it,
            DoubleValues(originalGravityValues.toDoubleArray())
        )
    }
    viewModel.alcoholFlow.update {
        GraphDataSeries.withValues(
            it,
            DoubleValuesConverter.fromCollection(timestampValues)
        )
    }
}
