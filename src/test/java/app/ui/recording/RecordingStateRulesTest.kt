/*
 * Checks RecordingState.of, which picks the recording screen's state from the opened batch (or
 * null) and the loaded recording (or null), without any Android setup. Recordings come from a
 * helper that varies only the batch id and the measured value.
 */
package app.ui.recording

import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.brewing.project.ZenmeVanEntity
import com.jalrezo.masterapp.data.model.local.Recording
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which screen the recording screen shows for the batch and recording opened. */
class RecordingStateRulesTest {
    private val batch = ZenmeVanEntity(name = "Mead", measureType = MeasureType.densitymeter)
    /**
     * Wraps the batch with empty lists and nulls for its other fields.
     */
    private val opened = ProjectWithData(batch, arrayListOf(), null, null, arrayListOf(), null, null)

    private fun recording(projectId: UUID, value: Double?) =
        Recording(ProjectData(id = UUID.randomUUID(), projectId = projectId, measuredValue = value), emptyList(), null)

    @Test
    fun aRecordingOfTheOpenedBatchShowsTheFormAnotherBatchsIsMarkedAndNoBatchAsksForOne() {
        // A recording of the opened batch gives Match, one of another batch gives NoMatch, and no
        // opened batch gives SelectProject even for this batch's recording.
        assertEquals(RecordingState.Match, RecordingState.of(opened, recording(batch.id, 1.010)))
        assertEquals(RecordingState.NoMatch, RecordingState.of(opened, recording(UUID.randomUUID(), 1.010)))
        assertEquals(RecordingState.SelectProject, RecordingState.of(null, recording(batch.id, 1.010)))
    }

    @Test
    fun aRecordingNotLoadedYetIsLoadingAndOneWithoutAValueIsInvalid() {
        // A null recording means it is not loaded yet, even with a batch open.
        assertEquals(RecordingState.Loading, RecordingState.of(opened, null))
        val empty = recording(batch.id, null)
        // A recording with no measured value is Invalid and carries that recording.
        assertEquals(RecordingState.Invalid(empty), RecordingState.of(opened, empty))
    }
}
