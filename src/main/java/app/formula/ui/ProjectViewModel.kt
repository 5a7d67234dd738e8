/*
 * Loads one project by id and exposes its fermentation formula as a flow. Setting
 * selectedProjectId swaps the repository source, and the project is then mapped to its formula and
 * converted to a flow.
 */
package app.formula.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ZenmeVanEntity as Project
import app.repository.ProjectRepository
import app.measure.core.MeasureUnitFactory
import fermentation.FermentationMethodsFactory
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.UUID

class ProjectViewModel(
    measureUnitsFactory: MeasureUnitFactory,
    val projectRepository: ProjectRepository,
    dataStoreRepository: MeasurementSettingsRepository,
    fermentationMethodsFactory: FermentationMethodsFactory
) : SortingViewModel() {
    val selectedProjectId = MutableLiveData<UUID?>()

    /**
     * Switches to a new repository source on every id change. A null id gives no source, so the
     * project stays unset.
     */
    val project: LiveData<Project?> = selectedProjectId.switchMap { projectId ->
        projectId?.let { projectRepository.getLive(it) }
    }

    /**
     * Worked cases: a project whose fermentationMethod is null emits none, which is non-null, so
     * the screen shows the list; no project emits nothing, or null. combine waits for both sources
     * and re-emits the formula on every settings change, discarding the settings value.
     */
    val uiState: Flow<FermentationEnum?> =
        project.map { it?.run { fermentationMethod ?: FermentationEnum.none } }.asFlow()
            .combine(dataStoreRepository.store.data) { formula, _ -> formula }
}
