package com.jalrezo.masterapp.projects.edit_project.views

/**
 * Told by the edit-project screen how it was left: saved, cancelled, or the project deleted.
 */
interface EditProjectInterface {
    fun onDelete()
    fun onCancel()
    fun onFinish()
}
