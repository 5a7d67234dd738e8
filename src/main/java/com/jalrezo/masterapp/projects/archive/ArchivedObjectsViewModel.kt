package com.jalrezo.masterapp.projects.archive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.result.ResultState
import archive.deleteObjects
import archive.recoverObjects
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import archive.loadArchivedObjects as fetchArchivedObjects

/**
 * Base of the archive screens' view models (written from its callers in `archive/` and
 * `ArchivedProjectsViewModel`): the archived list as a result state, loaded, recovered and deleted
 * through the subclass's repository calls.
 */
abstract class ArchivedObjectsViewModel<T : BaseSyncableAPIModel> : ViewModel() {

    val _archivedObjects = MutableLiveData<ResultState<List<T>>>()
    val archivedObjects: LiveData<ResultState<List<T>>> = _archivedObjects

    abstract suspend fun executeLoadArchivedObjects(): List<T>

    abstract suspend fun executeRecoverObjects(objects: List<T>): List<T>

    abstract suspend fun executeDeleteObjects(objects: List<T>): List<T>

    fun loadArchivedObjects() {
        viewModelScope.launch(Dispatchers.IO) { fetchArchivedObjects() }
    }

    fun recoverObjects(items: List<T>): LiveData<ResultState<List<T>>> =
        liveData(Dispatchers.IO) { recoverObjects(this@ArchivedObjectsViewModel, items) }

    fun deleteObjects(items: List<T>): LiveData<ResultState<List<T>>> =
        liveData(Dispatchers.IO) { deleteObjects(this@ArchivedObjectsViewModel, items) }

    /** The archived list without the given (recovered or deleted) objects. */
    fun replaceList(items: List<T>) {
        val remaining = (_archivedObjects.value?.data ?: emptyList()).filter { it !in items }
        _archivedObjects.postValue(ResultState.success(remaining))
    }
}
