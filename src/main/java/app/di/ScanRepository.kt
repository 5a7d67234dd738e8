package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.repository.ProjectRepository

/**
 * The look-ups of the add-batch barcode step, written from its caller `app/di/ScanResultListener` (the class is in no
 * file): a single-shot scan checks whether a batch already carries the code, any other scan takes the code as read.
 */
class ScanRepository(private val projectRepository: ProjectRepository) {
    /** Emits the active batch that carries [barcode], or null when none does. */
    fun checkProjectExistsAndFetch(barcode: String): LiveData<Any?> = liveData {
        emit(projectRepository.findProjectByBarcode(barcode))
    }

    /** Emits the scanned code itself: the barcode a new batch is given. */
    fun getScanResult(barcode: String): LiveData<Any?> = liveData {
        emit(barcode)
    }
}
