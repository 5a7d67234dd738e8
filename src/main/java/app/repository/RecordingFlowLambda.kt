/*
 * Selects one of six behaviors by type, and the collector, value and third constructor argument
 * mean different things in each case. The emitting cases return Unit, case 2 returns the loaded
 * recordings list, and case 4 returns an Int counter.
 */
package app.repository

import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.projects.recordings.RecentDateCollector
import com.jalrezo.masterapp.projects.recordings.UnitConversionCollector
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2
import app.ble.coroutines.MeasurementSettingsRepository
import datastore.PreferenceKeys
import androidx.datastore.preferences.core.Preferences
import app.compose.FlowMapper
import com.jalrezo.masterapp.data.model.remote.Instrument
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.measurement.model.InstrumentMeasurementsList
import units.UnitConversionModel
import app.bytes.addDays
import java.util.Date

/**
 * spectrumMeasurement is a message in case 0, a suspend function in case 1, a RecordingsViewModel2
 * in cases 2 and 3, and a UnitConversionModel otherwise.
 */
class RecordingFlowLambda(
    private val type: Int?,
    private val dataStoreRepository: MeasurementSettingsRepository?,
    private val spectrumMeasurement: Any?
) {
    /**
     * Each case casts its arguments without checks, so passing the wrong kinds for a type fails
     * with ClassCastException; a null type takes the default branch.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: Any?, value: Any?): Any {
        when (type) {
            0 -> {
                collector as FlowCollector<Any?>
                val feed = value as Feed?
                collector.emitAll(
                    FlowMapper(
                        FeedFlowLambda(
                            feed,
                            spectrumMeasurement as String?
                        )
                    )
                )
                return Unit
            }

            1 -> {
                collector as FlowCollector<Any?>
                // Calls the function once with the value and emits its result unchanged.
                val reducedSystemScanner =
                    (spectrumMeasurement as suspend (Any?) -> Any?)(value)
                collector.emit(reducedSystemScanner)
                return Unit
            }

            2 -> {
                value as Date
                spectrumMeasurement as RecordingsViewModel2
                val instrumentMeasurementsList: InstrumentMeasurementsList
                // A blank project id or a null collector skips loading, uses an empty list and
                // leaves isFirstLoad unchanged.
                if (spectrumMeasurement.projectId.length > 0 && collector != null) {
                    val projectId = spectrumMeasurement.projectId
                    // Missing bounds default to the span from seven days before the date up to the
                    // date itself, so a date on the 10th spans the 3rd to the 10th.
                    val from = spectrumMeasurement.startTimestamp
                        ?: value.addDays(-7).time
                    val until = spectrumMeasurement.endTimestamp ?: value.time
                    instrumentMeasurementsList = spectrumMeasurement.dataSource
                        .load(collector as Instrument, projectId, from, until)
                        ?: run {
                            (spectrumMeasurement as RecordingsViewModel2).isRefreshing.update { true }
                            InstrumentMeasurementsList(emptyList())
                        }
                    spectrumMeasurement.isFirstLoad.update { false }
                } else {
                    instrumentMeasurementsList = InstrumentMeasurementsList(emptyList())
                }
                // Conversion runs in its own coroutine, so the list is returned before that work
                // finishes.
                spectrumMeasurement.viewModelScope.launch {
                    UnitConversionCollector(
                        instrumentMeasurementsList.measurements,
                        spectrumMeasurement
                    ).run()
                }
                return instrumentMeasurementsList
            }

            3 -> {
                collector as FlowCollector<Any?>
                collector.emitAll(
                    FlowMapper {
                        RecentDateCollector(
                            spectrumMeasurement as RecordingsViewModel2
                        ).collect(this)
                    }
                )
                return Unit
            }

            4 -> {
                val preferences = collector as Preferences
                val version = value as String
                var result = 1
                // Any version other than 5.7.1 edits the stored settings and yields the default
                if (version != "5.7.1") {
                    // Requires a non-null dataStoreRepository whenever another version reaches
                    // this case.
                    dataStoreRepository!!.saveMeasurementsCounter(result)
                } else {
                    // On 5.7.1 the stored INT_SETTING wins; a missing key keeps 1.
                    val stored = preferences.get(PreferenceKeys.INT_SETTING)
                    if (stored != null) {
                        result = stored
                    }
                }
                return result
            }

            else -> {
                collector as FlowCollector<Any?>
                // Any other type, null included, forwards every value of conversionFlow.
                collector.emitAll((spectrumMeasurement as UnitConversionModel).conversionFlow)
                return Unit
            }
        }
    }
}
