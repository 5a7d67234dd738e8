package app.ui.recording

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/** The measurement of the recording opened (written from its caller RecordingSwitchLambda kinds 10, 11): its card. */
@Composable
fun MeasureContent(scope: AdditionalValuesScreenScope) {
    val recording by scope.viewModel.selectedRecording.observeAsState()
    scope.showMeasurementCard(recording?.reading)
}

/** The "wort corrected" label of a value (written from its restart lambda, `app.compose.ComposeModifierAction` kind 4). */
@Composable
fun WortCorrectedLabel(modifier: Modifier) {
    Text(stringResource(R.string.wort_corrected), modifier)
}

/** The "wort and alcohol corrected" label (written from its restart lambda, `ComposeModifierAction` kind 5). */
@Composable
fun WortAndAlcoholLabel(modifier: Modifier) {
    Text(stringResource(R.string.wort_and_alcohol_corrected), modifier)
}

/** The "out of range" label of a measured value (written from its restart lambda, `ComposeModifierAction` kind 6). */
@Composable
fun OutOfRangeLabel(modifier: Modifier) {
    Text(stringResource(R.string.out_of_range), modifier)
}
