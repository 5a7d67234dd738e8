/*
 * Loads the archived objects and posts loading into the view model's archivedObjects, then either
 * success with the list or error with the thrown exception. Using postValue lets this run off the
 * main thread.
 */
package archive

import app.result.ResultState
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel

suspend fun <T: BaseSyncableAPIModel> ArchivedObjectsViewModel<T>.loadArchivedObjects() {
    _archivedObjects.postValue(ResultState.loading())
    try {
        val list = executeLoadArchivedObjects()
        _archivedObjects.postValue(ResultState.success(list))
    } catch (exception: Exception) {
        _archivedObjects.postValue(ResultState.error(exception))
    }
}
