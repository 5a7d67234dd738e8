/*
 * Groups a project with its readings, its gravity readings and its ZenmeVan list.
 */
package com.jalrezo.masterapp.database.models

data class ProjectWithData(
    val project: Project,
    val data: List<ProjectData>,
    val originalGravity: ProjectData?,
    val finalGravity: ProjectData?,
    val abvRecordings: List<ZenmeVan>,
)
