package addbatch.navigation

import androidx.lifecycle.LiveDataScope
import app.brewing.project.ZenmeVanEntity
import app.brewing.project.ProjectWithData
import app.record.RecordSaver
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.flow.first

/**
 * Validates the name, saves the record together with its recipe and instrument name, and emits
 * the saved record. Emits null, and saves nothing, when the name is flagged invalid or missing.
 */
suspend fun LiveDataScope<ZenmeVanEntity?>.saveStyle(viewModel: AddBatchViewModel) {
    viewModel.validateName()

    // A name flagged invalid or missing saves nothing.
    if (viewModel.nameValid.value == false || viewModel.nameState.value == null) {
        emit(null)
        return
    }

    val name = viewModel.nameState.value as String? ?: return
    val instrumentName = viewModel.selectedProjectLive.value?.deviceId

    val existingInstrumentId = viewModel.batchIdInput.value
    // The project is loaded only when nameInput is set; otherwise a new record is created.
    val projectWithData: ProjectWithData? = if (existingInstrumentId != null) {
        viewModel.projectFlow.first()
    } else {
        null
    }
    val editingRecord = projectWithData?.project
    if (editingRecord != null) viewModel.loadProject(viewModel, editingRecord.id)

    val record = editingRecord ?: ZenmeVanEntity(measureType = viewModel.deviceGroupState.value?.measureType ?: MeasureType.none)
    record.name = name
    record.recipeId = viewModel.projectState.value?.id
    record.subtitle = viewModel.subtitleState.value
    record.description = viewModel.notesState.value
    record.location = viewModel.locationState.value
    RecordSaver.saveChange(record)

    val recipe = viewModel.projectState.value
    if (recipe != null) {
        // The count rises only when the recipe differs from the one already linked, so re-saving
        // does not count it twice.
        if (projectWithData?.getRecipe()?.id != recipe.id) {
            recipe.projectCount = (recipe.projectCount ?: 0) + 1
            recipe.modify()
        }
        viewModel.batchRepository.upsertAndSync(recipe, true)
    }

    // The name is written only when it differs from the stored association.
    if (instrumentName != null && instrumentName != projectWithData?.findInstrumentAssociations()?.instrumentId) {
        viewModel.projectDao.assignInstrument(instrumentName, record.id)
    }
    viewModel.projectRepository.upsertAndSync(record, true)
    // The record is emitted only after both upserts.
    emit(record)
}

/** The save as the live-data block promotion/ActionLambda kind 3 runs on the view model's io. */
class SaveStyleContinuation(
    private val viewModel: AddBatchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (LiveDataScope<ZenmeVanEntity?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ZenmeVanEntity?>) = scope.saveStyle(viewModel)
}
