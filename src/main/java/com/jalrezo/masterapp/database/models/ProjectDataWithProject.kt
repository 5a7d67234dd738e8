package com.jalrezo.masterapp.database.models

/**
 * A reading with the project it belongs to.
 */
data class ProjectDataWithProject(
    val projectData: ProjectData,
    val project: Project,
)
