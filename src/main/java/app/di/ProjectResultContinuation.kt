package app.di

import androidx.lifecycle.LiveDataScope
import app.repository.ProjectRepositoryImpl
import app.brewing.project.ZenmeVanEntity

/**
 * Emits the project the repository holds for [projectId], or null.
 */
public suspend fun LiveDataScope<ZenmeVanEntity?>.projectResult(
    repository: ProjectRepositoryImpl,
    projectId: String
) {
    // The id is looked up as a barcode; no match emits null.
    emit(repository.findProjectByBarcode(projectId))
}
