/*
 * Shows the recording screen. It observes the view model's recording state and animates between
 * one composable per state. Each state's content runs with a ViewModelHolder as its
 * AdditionalValuesScreenScope, so the subscreens reach the same view model through the scope. A
 * private helper works out whether the current or entered value is out of range and posts the
 * result to outOfRangeLive.
 */
package app.ui.recording

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.distinctUntilChanged
import app.measure4.ProjectMeasureViewModel
import app.measure4.SugarUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import numberparse.NumberParser
import app.measure.core.validRange

@Composable
fun RecordingScreen(
    viewModel: ProjectMeasureViewModel
) {
    viewModel.selectedMeasurement.observeAsState()
    val selectedRecording by viewModel.selectedRecordingMeasurement.observeAsState()

    // Recomputed whenever the selected recording changes; a null recording, or a device code that
    // fromCode does not resolve, counts as an AP device.
    val isApDevice =
        remember(selectedRecording) {
            mutableStateOf(
                selectedRecording
                    ?.let { DeviceType.fromCode(it.recording.deviceTypeCode)?.isApDevice() }
                    ?: true,
            )
        }

    // distinctUntilChanged means a repeated, equal state does not emit again. Until the LiveData
    // has a value, the screen starts in Loading.
    val distinctRecordingState = viewModel.recordingState.distinctUntilChanged()
    val recordingState by distinctRecordingState.observeAsState(distinctRecordingState.value ?: RecordingState.Loading)
    AnimatedContent(
        targetState = recordingState,
        label = "Recording Screen AnimatedContent",
    ) {
            state ->
        RecordingScreenContainer(viewModel) {
            when (state) {
                is RecordingState.Invalid -> {
                    RecordingScreenInvalid((state as RecordingState.Invalid).recording, this)
                }

                RecordingState.Loading -> {
                    RecordingScreenLoading(this)
                }

                RecordingState.Match -> {
                    RecordingScreenMatch(scope = this, isApDevice.value)
                }

                RecordingState.NoMatch -> {
                    RecordingScreenNoMatch(scope = this)
                }

                RecordingState.SelectProject -> {
                    RecordingScreenSelectProject(scope = this)
                }

                RecordingState.AddNewProject -> {
                    RecordingScreenAddNewProject(scope = this)
                }
            }
        }
    }
}

@Composable
fun RecordingScreenContainer(
    vmHolder: ProjectMeasureViewModel,
    content: @Composable AdditionalValuesScreenScope.() -> Unit
) {
    // The content lambda is an extension on the scope, so wrapping the view model in a
    // ViewModelHolder lets every subscreen read it as viewModel.
    ViewModelHolder(viewModel = vmHolder).content()
}

/**
 * Without an original unit for the selected project, nothing is posted and the previous
 * out-of-range flag stays as it was.
 */
private fun ProjectMeasureViewModel.handleOutOfRange() {
    val originalUnit = selectedProjectOriginalUnit ?: return

    val currentValue = currentValueText.value
    // A parsable current value decides the flag by itself: for example, 25 against a valid range
    // of 0 to 20 posts true, and the fallback below is skipped.
    if (currentValue != null) {
        val parsed = NumberParser.parseNumber(currentValue)
        if (parsed != null) {
            outOfRangeLive.postValue(
                !measureUnitsFactory.createDefault(originalUnit)
                    .unit
                    .validRange
                    .contains(parsed.toDouble()),
            )
            return
        }
    }

    val selectedProjectWithData = selectedMeasurement.value
    val measureType: MeasureType? = selectedProjectWithData?.project?.measureType

    val measureUnit =
        when {
            measureType != null -> {
                measureUnitsFactory.createForMeasureType(measureType)
            }

            else -> {
                measureUnitsFactory.createDefault(originalUnit)
            }
        }

    // The number stays null when the unit does not support alcohol correction, and a null or
    // unparsable input posts true. Plato is checked using the wort text, while specific gravity
    // and Brix use the fermented text.
    var number: String? = null
    if (measureUnit.supportsAlcoholCorrection) {
        number =
            when (selectedUnit.value) {
                SugarUnit.plato -> wortInputText.value
                SugarUnit.specificGravity, SugarUnit.brix -> fermentedInputText.value
            }
    }
    outOfRangeLive.postValue(NumberParser.parseDouble(number) == null)
}
