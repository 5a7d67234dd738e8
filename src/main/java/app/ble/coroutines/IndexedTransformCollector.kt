package app.ble.coroutines

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Passes on, for each stored state, the setting that [index] stands for (see [MeasurementPreferences]). */
class IndexedTransformCollector(private val downstream: FlowCollector<Any?>, private val index: Int) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = downstream.emit(MeasurementPreferences.readIndexed(index, value))
}
