package app.di

import androidx.lifecycle.LiveDataScope
import app.brewing.project.Project
import app.repository.ProjectRepositoryImpl

/**
 * Emits the project the repository holds for [projectId], or null.
 */
public suspend fun LiveDataScope<Project?>.projectResult(
    repository: ProjectRepositoryImpl,
    projectId: String
) {
    // The id is looked up as a barcode; no match emits null.
    emit(repository.findProjectByBarcode(projectId))
}
