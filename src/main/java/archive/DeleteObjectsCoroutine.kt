/*
 * Deletes the selected archived objects through the view model and reports loading, then success
 * or error, on the receiving LiveData. Meanwhile the shared archivedObjects state shows loading
 * with the current rows kept, and it receives the error if the call throws.
 */
package archive

import androidx.lifecycle.LiveDataScope
import app.result.ResultState
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel

suspend fun <T: BaseSyncableAPIModel> LiveDataScope<ResultState<List<T>>>.deleteObjects(model: ArchivedObjectsViewModel<T>, selectedItems: List<T>) {
    emit(ResultState.loading())
    // Keep the current list visible while the deletion runs
    val oldData = model._archivedObjects.value?.data ?: emptyList()
    model._archivedObjects.postValue(ResultState.loading(oldData))
    try {
        val items = model.executeDeleteObjects(selectedItems)
        emit(ResultState.success(items))
        // Reached only when executeDeleteObjects returned without throwing, and only after success
        // has been emitted.
        model.replaceList(selectedItems)
    } catch (e: Exception){
        emit(ResultState.error(e))
        model._archivedObjects.postValue(ResultState.error(e))
    }
}
