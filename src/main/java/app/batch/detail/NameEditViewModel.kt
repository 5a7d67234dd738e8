/*
 * Holds a name edit screen's state. Setting a project id on uuidLiveData makes projectLiveData
 * follow that project from the repository, while nameState keeps the typed name that saveName
 * writes into the project.
 */
package app.batch.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepository
import app.viewmodel2.SortingViewModel
import java.util.UUID

class NameEditViewModel(projectRepository: ProjectRepository) : SortingViewModel() {
    val repository: ProjectRepository = projectRepository
    /**
     * Only the latest id is followed; a new id drops the previous project's source.
     */
    val uuidLiveData = MutableLiveData<UUID>()

    // Follows the project for the current id; no id gives no source.
    @Suppress("UNCHECKED_CAST")
    val projectLiveData: LiveData<ZenmeVanEntity> =
        uuidLiveData.switchMap(DispatchLambda(this, 1) as (UUID) -> LiveData<ZenmeVanEntity>?)

    val nameState: MutableState<String?> = mutableStateOf(null, structuralEqualityPolicy())
}
