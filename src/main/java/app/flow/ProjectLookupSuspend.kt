package app.flow

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.brewing.project.ZenmeVanEntity
import app.measure2.ProjectLookupError
import app.repository.ProjectRepositoryImpl
import app.result.ResultState
import com.jalrezo.masterapp.data.db.dao.LocalDataDao

/**
 * Saves the current readings only when exactly one project is active. Any other count, or an empty
 * table, emits ProjectLookupError.
 */
suspend fun projectLookupSuspend(
    scope: LiveDataScope<ResultState<ZenmeVanEntity>>,
    vm: AbvMeasurementViewModel
) {
    val repo = vm.projectRepository as ProjectRepositoryImpl
    if (repo.countActiveProjects().toInt() == 1) {
        val project = (repo.dao as LocalDataDao).getAll().firstOrNull()
        if (project != null) {
            // emitSource hands this scope over to the save flow's LiveData, so that flow's success
            // or error becomes this scope's result.
            scope.emitSource(liveData { recordingSaveSuspend(this, vm, project.uuid) })
            return
        }
        // no project found: fall through to emit the error
    }
    scope.emit(ResultState.error(ProjectLookupError()))
}
