package com.jalrezo.masterapp.projects.recordings.composables

import app.recordings.RecordingEntry
import com.jalrezo.masterapp.data.model.local.Recording

/** A recording's key in a list (`app/di/ValueMapper` kind 19): its reading's id, as the recordings list keys them. */
fun RecordingsComposables.recordingKey(recording: Recording): Any = recording.projectData.id

/** An entry's key in a list (`app/di/ValueMapper` kind 20): its id. */
fun RecordingsComposables.entryKey(entry: RecordingEntry): Any = entry.id
