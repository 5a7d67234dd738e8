package app.measure4

import app.brewing.project.LabelEntity
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import kotlinx.coroutines.CoroutineScope

// Written from their caller app/ui/recording/RecordingActionHandler: the label row's entries and the
// stores and deletes its buttons launch on the form's view model.

/** One label of the form's label row; `selected` is the one picked. */
class LabelEntry(@JvmField val label: RecordingLabel, @JvmField var selected: Boolean)

/** Mode 0 (the custom type dialog's Save): the typed name stored as a new kind of additional value, and synced. */
class SaveLabelContinuation(private val name: String, private val viewModel: ProjectMeasureViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.labelRepository.insertAndSync(LabelEntity(name).apply { this.name = name }, true)
    }
}

/** Mode 1: a kind of additional value deleted, with the values stored under it, and the delete synced. */
class DeleteLabelContinuation(private val viewModel: ProjectMeasureViewModel, private val type: LabelEntity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.labelRepository.deleteAndSync(type, true)
    }
}

/** Mode 2: a recording label deleted and the delete synced. */
class DeleteRecordingLabelContinuation(private val viewModel: ProjectMeasureViewModel, private val label: RecordingLabel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.recordingLabelRepository.deleteAndSync(label, true)
    }
}

/** The other modes: the typed text stored as a new recording label, and synced. */
class SaveNotesContinuation(private val name: String, private val viewModel: ProjectMeasureViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.recordingLabelRepository.insertAndSync(RecordingLabel(name).apply { this.name = name }, true)
    }
}
