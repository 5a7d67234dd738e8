/*
 * The companion's of turns the open batch and the opened recording into one state, and each state
 * has its own RecordingScreen composable that takes the form's scope. Only Invalid carries data,
 * the recording itself, so its screen can be handed it. Match and NoMatch both draw the full
 * recording form, NoMatch with a notice above it. Every other state shows a single padded message,
 * or a centred spinner while loading.
 */
package app.ui.recording

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brewing.project.ProjectWithData
import app.measure4.ProjectMeasureViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Recording
import components.AppText

// The recording screen's states and their screens, written from their caller RecordingScreen: the
// recording opened is loading, holds no value, belongs to the batch opened (the form), to another batch,
// or no batch is open (pick one, or add one).

sealed class RecordingState {
    data class Invalid(val recording: Recording) : RecordingState()
    data object Loading : RecordingState()
    data object Match : RecordingState()
    data object NoMatch : RecordingState()
    data object SelectProject : RecordingState()
    data object AddNewProject : RecordingState()

    companion object {
        /**
         * The checks run in this order, so a null recording is Loading before anything else. A
         * recording whose projectData fails isNullOrHasValue is Invalid even when no batch is
         * open, and only then does a null project give SelectProject. Example: a recording with
         * projectId 7 is Match when the open project's id is 7 and NoMatch when it is 8.
         */
        fun of(project: ProjectWithData?, recording: Recording?): RecordingState = when {
            recording == null -> Loading
            !ProjectMeasureViewModel.isNullOrHasValue(recording.projectData) -> Invalid(recording)
            project == null -> SelectProject
            recording.projectData.projectId == project.project.id -> Match
            else -> NoMatch
        }
    }
}

@Composable
fun RecordingScreenInvalid(recording: Recording, scope: AdditionalValuesScreenScope) {
    AppText(stringResource(R.string.recording_invalid), Modifier.padding(16.dp))
}

@Composable
fun RecordingScreenLoading(scope: AdditionalValuesScreenScope) {
    // Full width with 32dp padding, so the spinner sits centred in a band across the screen.
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun RecordingScreenMatch(scope: AdditionalValuesScreenScope, isApDevice: Boolean) {
    drawRecordingContent(scope)
}

@Composable
fun RecordingScreenNoMatch(scope: AdditionalValuesScreenScope) {
    Column {
        // The notice sits above the same form that Match draws, so the reading is still shown and
        // editable.
        AppText(stringResource(R.string.recording_other_batch), Modifier.padding(16.dp))
        drawRecordingContent(scope)
    }
}

@Composable
fun RecordingScreenSelectProject(scope: AdditionalValuesScreenScope) {
    AppText(stringResource(R.string.recording_select_batch), Modifier.padding(16.dp))
}

@Composable
fun RecordingScreenAddNewProject(scope: AdditionalValuesScreenScope) {
    AppText(stringResource(R.string.recording_add_batch), Modifier.padding(16.dp))
}
