/*
 * Builds the chart series for a batch's detail screen from its samples. The samples are narrowed
 * to the range between the start and end samples and then to the selected recent time window. Each
 * remaining sample is converted into a fermented value, a temperature and an apparent final
 * gravity. Four view-model flows receive the results as index-aligned lists.
 * FermentationSeriesCoroutine wraps the function as a coroutine block, so a caller can launch it
 * with the view model's scope.
 */
package app.batch.detail

import app.brewing.project.ZenmeVanEntity
import app.brewing.project.ProjectData
import app.brewing.project.SortComparator
import chart.toDateValues
import app.measure.core.readableUnit
import app.measure.core.resolution
import com.jalrezo.masterapp.enums.TemperatureUnit
import timing.Clock
import app.dates.DateUtils
import app.graph.GraphDataSeries
import com.jalrezo.masterapp.enums.JalreZoApp
import preferences.settings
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
    // Suspends until alcoholFlow emits a value; the cast throws if that value is not a
    // TemperatureUnit.
    val tu = viewModel.dataStoreRepository.alcoholFlow.first() as TemperatureUnit

    // A missing start or end sample leaves that side of the range open (0 or Long.MAX_VALUE).
    val samples = allSamples
        .filter { it.createdAt >= (startMeasurement?.createdAt ?: 0L) && it.createdAt <= (endSample?.createdAt ?: Long.MAX_VALUE) }
        .sortedWith(SortComparator(11))

    // Taken from allSamples rather than the range-limited list, so the window can end after
    // endSample; with no samples it falls back to the current time.
    val lastTimestamp = allSamples.maxByOrNull { it.createdAt }?.createdAt ?: Clock.currentTimeMillis()

    // The selected filter limits the series to a time window ending at the latest sample.
    val threshold = when (viewModel.gravityFlow.value.selectedFilter.ordinal) {
        0 -> null
        1 -> DateUtils.addDays(Date(lastTimestamp), -1)
        2 -> DateUtils.addDays(Date(lastTimestamp), -7)
        // Example: with the latest sample at day 40 and ordinal 2, the threshold is day 33, so
        // only samples from the last 7 days remain.
        3 -> DateUtils.addDays(Date(lastTimestamp), -30)
        else -> throw NoWhenBranchMatchedException()
    }
    val filteredSamples = if (threshold != null) samples.filter { it.createdAt >= threshold.time } else samples

    // The project's own factor wins; otherwise firmwareFlow's first value is used, and it must be
    // a Number.
    val startFermented = epicProject.zalraNexFactor ?: (viewModel.dataStoreRepository.firmwareFlow.first() as Number).toDouble()

    // Reference reading for fermented values, built once and reused for every sample.
    val beforeStartMeasurement0 = startMeasurement?.let {
        viewModel.measureUnitsFactory.createFromProjectData(it, null)
    }
    val fermentedValues = mutableListOf<Double>()
    val temperatureValues = mutableListOf<Double>()
    val originalGravityValues = mutableListOf<Double>()
    val timestampValues = mutableListOf<Long>()

    filteredSamples.forEach { sample ->
        val beforeStart2 = viewModel.measureUnitsFactory.createFromProjectData(sample, null)
        // The value stays NaN when there is no start sample or the calculation yields no value.
        val originalGravity = startMeasurement?.let {
            sample.calculateApparentFinalGravity(
                epicProject,
                it,
                viewModel.measureUnitsFactory,
                viewModel.fermentationMethodsFactory,
                viewModel.dataStoreRepository
            ).getOrNull()
        } ?: Double.NaN
        // tu is both the receiver and the target unit.
        val temperature = tu.temperatureValue(sample.temperature, tu)

        // Corrected samples are read as refractometerNone only while the app setting is enabled.
        val hydrometerTypeEnum = if (sample.wortAlcoholCorrected && JalreZoApp.settings().enabled)
            FermentationEnum.refractometerNone
        else
            epicProject.fermentationMethod

        // Samples at or before the start sample get no reference reading.
        val fermented = beforeStart2.getValueFermented(
            Locale.ENGLISH,
            if (sample.createdAt <= (startMeasurement?.createdAt ?: 0L)) null else beforeStartMeasurement0,
            hydrometerTypeEnum ?: FermentationEnum.none,
            startFermented,
            sample.wortAlcoholCorrected
        )

        // A NaN fermented value drops the sample from all four lists, keeping them equal in length
        // and index-aligned. A NaN gravity is still kept.
        if (!fermented.isNaN()) {
            fermentedValues.add(fermented)
            temperatureValues.add(temperature)
            originalGravityValues.add(originalGravity)
            timestampValues.add(sample.createdAt)
        }
    }

    // The fermented values go here, labelled with the readable unit of the project's measure type
    // for both unit labels.
    viewModel.originalGravityFlow.update {
        val rawValues = DoubleValues(fermentedValues.toDoubleArray())
        val measureUnit = viewModel.measureUnitsFactory.createForMeasureType(epicProject.measureType).unit
        val unit = measureUnit.readableUnit
        GraphDataSeries(rawValues, unit, unit, measureUnit.resolution)
    }
    viewModel.finalGravityFlow.update {
        // The temperature unit is read again here instead of reusing tu.
        val temperatureUnit = viewModel.dataStoreRepository.alcoholFlow.first() as TemperatureUnit
        GraphDataSeries(
            DoubleValues(temperatureValues.toDoubleArray()),
            temperatureUnit.temperatureUnitResId,
            temperatureUnit.temperatureUnitResId,
            temperatureUnit.resolution(false)
        )
    }
    // Only values is replaced; the series' other fields keep their current contents.
    viewModel.alcoholFlow.update {
        it.copy(values = DoubleValues(originalGravityValues.toDoubleArray()))
    }
    viewModel.dateFlow.update {
        it.copy(values = timestampValues.toDateValues())
    }
}

/**
 * The block that BatchDetailSyncCoroutine launches on the view model's scope (written from that caller): it fills the
 * detail's chart series through [fermentationSeriesCoroutine].
 */
class FermentationSeriesCoroutine(
    private val viewModel: BatchDetailViewModel,
    private val allSamples: List<ProjectData>,
    private val epicProject: ZenmeVanEntity,
    private val startMeasurement: ProjectData?,
    private val endSample: ProjectData?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is not used; the call runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        fermentationSeriesCoroutine(viewModel, allSamples, epicProject, startMeasurement, endSample)
}
