@file:JvmName("RecordingListComposables")

package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Checkbox
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/**
 * The recordings, those in [selected] checked; a tap hands a recording to [onRecordingClick], the close button calls
 * [onClose]. Written plain from its restart lambda (`app.compose.ComposableArgsLambda` kind 11); its body is in no file.
 */
@Composable
fun recordingList(recordings: List<Any?>, selected: List<Any?>, onClose: () -> Unit, onRecordingClick: (Any?) -> Unit) {
    Column {
        for (recording in recordings) {
            Row(Modifier.clickable { onRecordingClick(recording) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = recording in selected, onCheckedChange = { onRecordingClick(recording) })
                Text(recording.toString())
            }
        }
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
    }
}
