package app.flow

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.brewing.project.ZenmeVanEntity
import com.jalrezo.masterapp.measurement.viewmodels.PickProjectError
import app.repository.ProjectRepositoryImpl
import app.result.ResultState
import com.jalrezo.masterapp.data.db.dao.DataDao

/**
 * Saves the current readings only when exactly one project is active. Any other count, or an empty
 * table, emits PickProjectError.
 */
suspend fun projectLookupSuspend(
    scope: LiveDataScope<ResultState<ZenmeVanEntity>>,
    vm: AbvMeasurementViewModel
) {
    val repo = vm.projectRepository as ProjectRepositoryImpl
    if (repo.countActiveProjects().toInt() == 1) {
        val project = (repo.dao as DataDao).getAll().firstOrNull { it.deletedAt == null && it.archivedAt == null }
        if (project != null) {
            // emitSource hands this scope over to the save flow's LiveData, so that flow's success
            // or error becomes this scope's result.
            scope.emitSource(liveData { recordingSaveSuspend(this, vm, project.id) })
            return
        }
        // no project found: fall through to emit the error
    }
    scope.emit(ResultState.error(PickProjectError()))
}
