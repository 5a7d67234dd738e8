/*
 * Holds the graph screen state and keeps it fed from the project repository. The initial state
 * selects temperature mode and offers every filter with auto selected. It starts with empty
 * measurement and temperature series, an ABV series preset with percentage unit and resolution,
 * and an empty timestamp series, with GraphReducer given to the base class. Setting projectId
 * picks the observed project. Its data is combined with the selected filter, so a change to either
 * rebuilds the series through CollectSeriesContinuation.
 */
package app.graph

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.measure.core.MeasureUnitFactory
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import app.measure.core.resolution
import com.ixvevio.core.model.DoubleValues
import app.ble.coroutines.MeasurementSettingsRepository
import fermentation.FermentationMethodsFactory
import app.brewing.project.ProjectWithData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.util.UUID
import kotlinx.coroutines.launch
import app.repository.ProjectRepository
import app.viewmodel2.DataViewModel

/**
 * The dependencies are public because GraphDataUpdater reads the factories and the settings
 * repository through this view model.
 */
class GraphViewModel(
    val measureUnitsFactory: MeasureUnitFactory,
    val projectRepository: ProjectRepository,
    val dataStoreRepository: MeasurementSettingsRepository,
    val fermentationMethodsFactory: FermentationMethodsFactory,
) : DataViewModel<RefractiveIndexMeasure48, BaseMeasurementViewModelFragment, Any>(
    RefractiveIndexMeasure48(
        GraphModes(setOf(GraphMode.temperature), GraphMode.temperature),
        GraphFilters(
            GraphFilter.entries.toSet(),
            GraphFilter.auto
        ),
        false,
        GraphDataSeries(DoubleValues(DoubleArray(0)), null, R.string.not_defined, 0),
        GraphDataSeries(DoubleValues(DoubleArray(0)), null, R.string.not_defined, 0),
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            unit = R.string.percentage_v_v,
            seriesName = R.string.abv,
            resolution = UnitEnum.alcoholVolume.resolution,
        ),
        GraphDataSeries(Ba.a_2(), null, R.string.date_and_time, 0),
    ),
    GraphReducer()
) {

    /**
     * Nothing is observed until this holds a value; each new UUID switches observation to that
     * project.
     */
    val projectId = MutableLiveData<UUID>()

    /**
     * switchMap drops the previous project's observation when the id changes, and asFlow makes the
     * result combinable with the state flow.
     */
    val projectData = projectId.switchMap { id ->
        projectRepository.observeProject(id)
    }.asFlow()

    /**
     * Only the selected filter is taken from state and deduplicated, so other state changes such
     * as series updates do not trigger collection again; the combine lambda passes on just the
     * project data.
     */
    init {
        // Keeps the project data observed while the view model is alive
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled.
            // Each emission rebuilds the series (CollectSeriesContinuation), as does a newly picked filter.
            @Suppress("UNCHECKED_CAST")
            projectData.combine(state.map { it.graphFilters.selectedFilter }.distinctUntilChanged()) { data, _ -> data }
                .collect(CollectSeriesContinuation(this@GraphViewModel, null) as suspend (ProjectWithData) -> Unit)
        }
    }
}
