@file:JvmName("RecordingPlaceholders")

package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The two placeholder contents of PlaceholderLambda (its `o4.m_2`/`o4.b_2`, composables of a Float that
// names.tsv leaves unresolved), written from that caller: a progress shown at the given fraction.

@Composable
fun RecordingsProgressBar(progress: Float) {
    LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
}

@Composable
fun RecordingsProgressCircle(progress: Float) {
    CircularProgressIndicator(progress = { progress })
}
