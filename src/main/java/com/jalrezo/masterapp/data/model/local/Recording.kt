package com.jalrezo.masterapp.data.model.local

import app.brewing.project.ProjectData
import app.brewing.project.RecordingValue

/** A recording with what belongs to it: its additional values and its label. */
data class Recording(
    val projectData: ProjectData,
    val additionalValues: List<RecordingValue>,
    val label: RecordingLabel?,
)
