package com.jalrezo.masterapp.projects.add_project.views

/**
 * Told by the add-project screen whether a project was created (with its id) or the screen was
 * left without one.
 */
interface AddProjectInterface {
    fun onCreatedBatch(createdProjectId: Int)
    fun onCancelled()
}
