/*
 * Supplies the project-specific load, recover and delete steps that the generic archived-objects
 * view model runs, and forwards each step to the project repository.
 */
package com.jalrezo.masterapp.projects.archive

import androidx.annotation.Keep
import app.repository.ProjectRepositoryImpl
import com.jalrezo.masterapp.data.model.remote.ApiProject
import app.repository.ProjectRepository

@Keep
class ArchivedProjectsViewModel(private val projectRepository: ProjectRepository) : ArchivedObjectsViewModel<ApiProject>() {

    /**
     * Each step casts the injected ProjectRepository to ProjectRepositoryImpl, so any other
     * implementation throws ClassCastException when the step runs.
     */
    override suspend fun executeLoadArchivedObjects() =
        (projectRepository as ProjectRepositoryImpl).fetchArchivedProjects()

    override suspend fun executeRecoverObjects(objects: List<ApiProject>) =
        (projectRepository as ProjectRepositoryImpl).recoverProjects(objects)

    override suspend fun executeDeleteObjects(objects: List<ApiProject>) =
        (projectRepository as ProjectRepositoryImpl).softDeleteProjects(objects)
}
