package com.jalrezo.masterapp.projects.choose_project.views

/**
 * Told which project the user picked in the chooser (its id), or that the chooser was closed without a pick.
 */
interface ChooseProjectInterface {
    fun onChosen(projectId: Int)

    fun onCancel()
}
