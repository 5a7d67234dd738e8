package app.compose

import androidx.datastore.preferences.core.Preferences
import app.ble.coroutines.MeasurementPreferences
import kotlinx.coroutines.flow.FlowCollector

/** Passes on, for each stored state, the setting that [code] stands for (see [MeasurementPreferences]). */
class ValueTransformCollector(private val downstream: FlowCollector<Any?>, private val code: Int) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = downstream.emit(MeasurementPreferences.readValue(code, value))
}
