package com.jalrezo.masterapp.projects.select_project_data.views

/**
 * Which gravity of a project the select-project-data screen picks.
 */
enum class SelectProjectDataType {
    originalGravity,
    finalGravity,
}
