package app.ui.recording

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

/** The measurement of the recording opened (written from its caller RecordingSwitchLambda kinds 10, 11): its card. */
@Composable
fun MeasureContent(scope: AdditionalValuesScreenScope) {
    val recording by scope.viewModel.selectedRecording.observeAsState()
    scope.showMeasurementCard(recording?.reading)
}
