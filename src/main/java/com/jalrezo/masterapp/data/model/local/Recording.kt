package com.jalrezo.masterapp.data.model.local

import app.brewing.project.ProjectData
import app.brewing.project.RecordingAdditionalValueDetail

/** A recording with what belongs to it: its additional values (each with its kind) and its label. */
data class Recording(
    val projectData: ProjectData,
    val additionalValues: List<RecordingAdditionalValueDetail>,
    val label: RecordingLabel?,
)
