/*
 * Maps each graph screen event to a copy of the state with one part replaced. Events it does not
 * know return the state unchanged, and no event produces an effect.
 */
package app.graph

import app.util.ValuePair
import app.viewmodel2.Reducer

/** Reduces the graph screen's events into its next state, written from its callers; no event has an effect. */
class GraphReducer : Reducer {
    override fun reduce(currentState: Any?, action: Any?): ValuePair<*, *> {
        // A state of any other type throws ClassCastException here.
        val state = currentState as RefractiveIndexMeasure48
        val next = when (action) {
            is GraphModeSelected -> state.copy(graphModes = state.graphModes.copy(selectedMode = action.graphMode))
            is GraphFilterSelected -> state.copy(graphFilters = state.graphFilters.copy(selectedFilter = action.graphFilter))
            is ShowFilters -> state.copy(showFilters = action.show)
            // EasyDens2ActionFive is an object, so it is matched by equality. It offers every
            // GraphMode, both temperature and abv, and leaves the selected mode as it was.
            EasyDens2ActionFive -> state.copy(graphModes = state.graphModes.copy(options = GraphMode.entries.toSet()))
            is UpdateMeasurementGraphSeries -> state.copy(measurementSeries = action.graphDataSeries)
            is UpdateTemperatureGraphSeries -> state.copy(temperatureSeries = action.graphDataSeries)
            is UpdateAbvGraphSeries -> state.copy(abvSeries = action.graphDataSeries)
            is UpdateATimestampGraphSeries -> state.copy(timestampSeries = action.graphDataSeries)
            else -> state
        }
        // The null second value means no effect.
        return ValuePair(next, null)
    }
}
