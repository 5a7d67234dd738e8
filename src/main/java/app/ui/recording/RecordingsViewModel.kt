@file:JvmName("RecordingsViewModel")
@file:OptIn(ExperimentalLayoutApi::class)

package app.ui.recording

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.projects.recordings.composables.title
import components.AppAlertDialog
import components.AppText
import components.TextInputField

// The recording form's body and its label row, written from their callers RecordingSwitchLambda (kind 9),
// RecordingValueLambda (kind 1) and RecordingActionLambda (kinds 2, 3): the labels are picked, added and
// deleted through RecordingActionHandler, as its modes do.

/** The form: the measurement card, the label row, the additional values and the notes. */
@Composable
fun drawRecordingContent(scope: AdditionalValuesScreenScope) {
    val recording by scope.viewModel.selectedRecording.observeAsState()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        scope.showMeasurementCard(recording?.reading)
        drawRecordingValue(scope, true)
        scope.additionalValuesContent()
        scope.drawNotesSection()
    }
}

/** The label row: a tap picks a label (while enabled), a long press on a user's own label asks to delete it, the add chip opens the new-label dialog. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun drawRecordingValue(scope: AdditionalValuesScreenScope, enabled: Boolean) {
    val labels by scope.viewModel.labelsLive.observeAsState()
    val newLabel = remember { mutableStateOf<String?>(null) }
    val showDialog = remember { mutableStateOf(false) }
    val showAlert = remember { mutableStateOf(false) }
    val labelToDelete = remember { mutableStateOf<RecordingLabel?>(null) }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        labels.orEmpty().forEach { entry ->
            FilterChip(
                selected = entry.selected,
                enabled = enabled,
                onClick = { scope.viewModel.selectedLabel.value = entry.label },
                label = { Text(entry.label.title) },
                modifier = Modifier.combinedClickable(enabled = enabled && entry.label.defaultType == null, onClick = {}, onLongClick = {
                    labelToDelete.value = entry.label
                    showAlert.value = true
                }),
            )
        }
        AssistChip(onClick = { showDialog.value = true }, enabled = enabled, label = { Text("+") })
    }
    if (showDialog.value) showRecordingDialog(scope, newLabel, showDialog)
    if (showAlert.value) showRecordingAlert(scope, showAlert, labelToDelete)
}

/** The new-label dialog: Save stores the typed label (RecordingActionHandler's label mode) and closes. */
@Composable
fun showRecordingDialog(scope: AdditionalValuesScreenScope, text: MutableState<String?>, visible: MutableState<Boolean>) {
    Dialog(onDismissRequest = { visible.value = false }) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            TextInputField(text, placeholder = stringResource(R.string.recording_label_placeholder))
            TextButton(onClick = { visible.value = false }) { AppText(stringResource(R.string.general_cancel)) }
            TextButton(onClick = RecordingActionHandler(text, visible, scope, 3)::invoke) { AppText(stringResource(R.string.general_save)) }
        }
    }
}

/** The delete-label alert: Yes deletes the label (RecordingActionHandler mode 2), the general label is picked if it was the picked one. */
@Composable
fun showRecordingAlert(scope: AdditionalValuesScreenScope, visible: MutableState<Boolean>, label: MutableState<RecordingLabel?>) {
    AppAlertDialog(
        title = stringResource(R.string.general_delete),
        text = label.value?.title.orEmpty(),
        onDismissRequest = { visible.value = false },
        confirmButton = { TextButton(onClick = RecordingActionHandler(visible, label, scope, 2)::invoke) { AppText(stringResource(R.string.yes_alert_button_text)) } },
        dismissButton = { TextButton(onClick = { visible.value = false }) { AppText(stringResource(R.string.no_alert_button_text)) } },
    )
}

/**
 * The recording screen's label dialogs, picked by [mode] as RecordingActionHandler numbers them: 2 the delete-label
 * alert (its visibility and label), any other the new-label dialog (its text and visibility). Written in its plainest
 * form from its restart lambda (app/account/ComposableLambdaWrapper kind 4); its first-commit body is in no file.
 */
@Composable
fun RecordingsScreen(scope: AdditionalValuesScreenScope, mode: Int, first: MutableState<*>, second: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    if (mode == 2) {
        if ((first as MutableState<Boolean>).value) showRecordingAlert(scope, first, second as MutableState<RecordingLabel?>)
    } else if ((second as MutableState<Boolean>).value) {
        showRecordingDialog(scope, first as MutableState<String?>, second)
    }
}
