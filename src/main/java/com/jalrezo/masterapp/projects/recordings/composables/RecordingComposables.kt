@file:JvmName("RecordingComposables")

package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import components.AppText

/** A recording slot: its title over its [content] (written plain from its restart lambda, `app.callbacks.ComposeSwitchLambda` kind 10). */
@Composable
fun RecordingSlot(content: @Composable () -> Unit, title: String) {
    Column {
        AppText(title)
        content()
    }
}
