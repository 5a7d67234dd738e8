package app.ui.recording

import app.brewing.project.ProjectData
import com.jalrezo.masterapp.data.model.local.Recording

// Written from their caller MeasureSettings (the recording form's measurement card).

/** The recording's reading (its stored measurement). */
val Recording.reading: ProjectData get() = projectData

/** The Brix an instrument measured for the reading: its measured value, none for a value typed in. */
val ProjectData.measuredBrix: Double? get() = measuredValue

/** The recording's reading, as the recording screen names it. */
val Recording.recording: ProjectData get() = projectData

/** The type code of the device that took the reading. */
val ProjectData.deviceTypeCode: Int get() = deviceType
