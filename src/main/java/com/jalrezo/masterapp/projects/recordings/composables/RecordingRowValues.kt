package com.jalrezo.masterapp.projects.recordings.composables

import android.content.Context
import app.brewing.project.LabelEntity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.PressureUnit

// Written from their caller RecordingComposablesKt: the kind, unit and text of a recording's additional
// values, and a label's title.

/** The unit a value of this kind is shown in; pressure in the unit picked. */
fun LabelEntity.unit(context: Context, pressureUnit: PressureUnit): String? = when (defaultType) {
    RecordingCustomValueDefaultType.phValue -> context.getString(R.string.additional_value_ph_unit)
    RecordingCustomValueDefaultType.pressureBar -> pressureUnit.name
    RecordingCustomValueDefaultType.totalAcid, RecordingCustomValueDefaultType.residualSugar ->
        context.getString(R.string.unit_grams_per_liter)
    RecordingCustomValueDefaultType.alcohol -> context.getString(R.string.unit_percent)
    RecordingCustomValueDefaultType.brixCorrectedPlato -> context.getString(R.string.plato)
    RecordingCustomValueDefaultType.brixCorrectedSG -> context.getString(R.string.unit_sg)
    null -> null
}

/** A label's title: its own name, else the name the cloud knows it by. */
val RecordingLabel.title: String get() = name ?: apiName
