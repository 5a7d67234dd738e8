/*
 * Holds the state for completing a project. An id set on projectIdLiveData switches
 * projectLiveData to that project from the repository. numberState and nameState keep the entered
 * rating and notes until saveProject stores them together with the completed state.
 */
package app.batch.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ProjectWithData
import app.repository.ProjectRepository
import app.measure.core.MeasureUnitFactory
import fermentation.FermentationMethodsFactory
import app.viewmodel2.SortingViewModel
import java.util.UUID

class ProjectEditViewModel(
    val measureUnitsFactory: MeasureUnitFactory,
    val projectRepository: ProjectRepository,
    dataStoreRepository: MeasurementSettingsRepository,
    val fermentationMethodsFactory: FermentationMethodsFactory
) : SortingViewModel() {
    val settings: MeasurementSettingsRepository = dataStoreRepository
    /**
     * It must only receive non-null ids, because its switchMap function asserts the id is
     * non-null.
     */
    val projectIdLiveData = MutableLiveData<UUID>()

    // Follows the project for the current id.
    @Suppress("UNCHECKED_CAST")
    val projectLiveData: LiveData<ProjectWithData> =
        projectIdLiveData.switchMap(DispatchLambda(this, 0) as (UUID) -> LiveData<ProjectWithData>?)

    /**
     * Stays null until a rating is entered. saveProject stores a null value as is.
     */
    val numberState: MutableState<Int?> = mutableStateOf(null, structuralEqualityPolicy())
    val nameState: MutableState<String?> = mutableStateOf(null, structuralEqualityPolicy())
}
