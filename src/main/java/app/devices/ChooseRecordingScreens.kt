package app.devices

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.brewing.project.ProjectData
import app.navigation.setNavigationResult
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.projects.recordings.RecordingsEventHandler
import java.text.DateFormat
import java.util.Date

// The recording chooser's three screens (chooseRecordingNavGraph), written in their plainest form from its calls.

/** One recording: its value and when it was taken; a tap hands it to [onClick]. */
@Composable
private fun ChooseRecordingRow(recording: ProjectData, onClick: () -> Unit) {
    Text(
        "${recording.measuredValue ?: recording.manualValue ?: ""}  ${DateFormat.getDateTimeInstance().format(Date(recording.createdAt))}",
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)
    )
}

/**
 * The batch's recordings ([sourceState]) while [selectionState] (loading) is false; the tapped one is handed back
 * to the screen that asked (result "recordingId": the recording and the asking input) and the chooser closes.
 */
@Composable
fun SelectSourceScreen(navController: NavHostController, fragment: ChooseRecordingDialogFragment, sourceState: State<*>, selectionState: State<*>) {
    Column {
        if (selectionState.value == true) CircularProgressIndicator()
        (sourceState.value as List<*>?).orEmpty().filterIsInstance<ProjectData>().forEach { recording ->
            ChooseRecordingRow(recording) {
                fragment.viewModel.selectedRecording.value = recording
                fragment.setNavigationResult("recordingId", bundleOf(
                    "recording" to recording.id.toString(),
                    "identifier" to fragment.requireArguments().getString("identifier")))
                fragment.viewModel.closeRequest.value = true
            }
        }
        TextButton(onClick = { navController.navigate("smartref_measurements") }) { Text(stringResource(R.string.smartref)) }
    }
}

/** The loaded readings ([measurementState]) not yet in the batch ([sourceState]); a tapped one joins the batch. */
@Composable
fun SmartRefMeasurementsScreen(fragment: ChooseRecordingDialogFragment, navController: NavHostController, measurementState: State<*>, sourceState: State<*>, smartRefState: State<*>) {
    val inBatch = (sourceState.value as List<*>?).orEmpty()
    Column {
        (measurementState.value as List<*>?).orEmpty().filterIsInstance<ProjectData>().filter { it !in inBatch && it != smartRefState.value }.forEach { recording ->
            ChooseRecordingRow(recording) {
                RecordingsEventHandler(fragment, 1).invoke(recording)
                navController.popBackStack()
            }
        }
    }
}

/** The readings of [measurementState]; a tapped one joins the batch. */
@Composable
fun InstrumentsMeasurementsScreen(fragment: ChooseRecordingDialogFragment, navController: NavHostController, measurementState: State<*>) {
    Column {
        (measurementState.value as List<*>?).orEmpty().filterIsInstance<ProjectData>().forEach { recording ->
            ChooseRecordingRow(recording) {
                RecordingsEventHandler(fragment, 1).invoke(recording)
                navController.popBackStack()
            }
        }
    }
}

/** The chooser's screens slide in from the side. */
fun screenEnterTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { slideInHorizontally() }

fun screenExitTransition(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { slideOutHorizontally() }

/** The device sheet's bar: a close button. */
@Composable
fun ChooseRecordingNavigationItems(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(painterResource(R.drawable.ic_baseline_close), stringResource(R.string.close)) }
}
