package app.di

import androidx.lifecycle.LiveDataScope
import app.repository.ProjectRepositoryImpl

/**
 * Emits whether the repository holds a project for [projectId].
 */
public suspend fun LiveDataScope<Boolean>.projectExists(
    repository: ProjectRepositoryImpl,
    projectId: String
) {
    // The id is looked up as a barcode; no match emits false.
    emit(repository.findProjectByBarcode(projectId) != null)
}
