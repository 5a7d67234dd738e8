package com.jalrezo.masterapp.projects.select_project_data.views

/**
 * Told which recording the user picked (its id).
 */
interface SelectProjectDataFragmentInterface {
    fun onProjectDataChosen(id: Int?)
}
