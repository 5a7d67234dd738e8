package com.jalrezo.masterapp.projects.recordings

import app.brewing.project.ProjectWithData
import kotlinx.coroutines.CoroutineScope

/**
 * The instrument readings loaded again for the batch id the filter sheet set (written from its one caller,
 * `composables.UpdateFilterTextCoroutine`): the view model's selection follows the batch's device project, as on the
 * screen's start ([SelectedProjectRefreshJob]). [project] and [projectId] are the sheet's batch and its id as typed.
 */
@Suppress("UNUSED_PARAMETER")
class LoadRecordingsCoroutine(
    private val project: ProjectWithData?,
    private val viewModel: RecordingsViewModel2,
    private val projectId: String?,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SelectedProjectRefreshJob(viewModel).run()
    }
}
