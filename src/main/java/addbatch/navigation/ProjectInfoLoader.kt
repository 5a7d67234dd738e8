/*
 * Copies a loaded project into the add-batch form's state, clearing the text fields when the
 * project is null. It then resolves the linked instrument into selectedProjectLive. isLoading
 * stays true from the first step until the instrument lookup returns.
 */
package addbatch.navigation

import app.brewing.project.ProjectWithData

class ProjectInfoLoader(private val viewModel: AddBatchViewModel) {

    suspend operator fun invoke(
        projectWithData: ProjectWithData?
    ) {
        viewModel.isLoading.value = true
        viewModel.nameState.value = projectWithData?.project?.name
        viewModel.subtitleState.value = projectWithData?.project?.subtitle
        viewModel.notesState.value = projectWithData?.project?.description
        viewModel.locationState.value = projectWithData?.project?.location
        // A recipe that was already chosen is kept, and the project's recipe fills the field only
        // while it is empty.
        viewModel.projectState.value = viewModel.projectState.value
            ?: projectWithData?.getRecipe()
        val selectedProjectLive = viewModel.selectedProjectLive
        val deviceName = projectWithData?.findInstrumentAssociations()?.instrumentId
        if (projectWithData != null && deviceName != null) {
            val device = viewModel.measureRepository.fetchByName(
                name = deviceName
            )
            // postValue delivers later on the main thread, so selectedProjectLive may still hold
            // the old device when isLoading is reset.
            selectedProjectLive.postValue(device)
        } else {
            selectedProjectLive.postValue(null)
        }
        viewModel.isLoading.value = false
    }
}
