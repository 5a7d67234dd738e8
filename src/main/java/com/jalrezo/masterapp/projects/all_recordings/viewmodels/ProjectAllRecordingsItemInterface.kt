package com.jalrezo.masterapp.projects.all_recordings.viewmodels

/**
 * Told when a recording row is checked or unchecked in edit mode, or opened (by the recording's id).
 */
interface ProjectAllRecordingsItemInterface {
    fun itemEnabled(id: Int)
    fun itemDisabled(id: Int)
    fun openDetailView(projectDataId: Int)
}
