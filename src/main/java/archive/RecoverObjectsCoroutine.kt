/*
 * Recovers the given objects through the view model and emits loading, then success or error, on
 * the receiving LiveData. It mirrors loading, with the current rows kept, and any error into
 * archivedObjects.
 */
package archive

import androidx.lifecycle.LiveDataScope
import app.result.ResultState
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel

suspend fun <T: BaseSyncableAPIModel> LiveDataScope<ResultState<List<T>>>.recoverObjects(model: ArchivedObjectsViewModel<T>, items: List<T>) {
    emit(ResultState.loading())
    // Keep the current list visible while the recovery runs
    val oldData = model._archivedObjects.value?.data ?: emptyList()
    model._archivedObjects.postValue(ResultState.loading(oldData))
    try {
        val result = model.executeRecoverObjects(items)
        // Unlike deleteObjects, replaceList runs before success is emitted, so the shared list is
        // already updated when callers see the result.
        model.replaceList(items)
        emit(ResultState.success(result))
    } catch (e: Exception){
        emit(ResultState.error(e))
        model._archivedObjects.postValue(ResultState.error(e))
    }
}
