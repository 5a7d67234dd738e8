package app.measure4

import androidx.compose.runtime.MutableState
import app.brewing.project.LabelEntity

/** One additional value of the recording form: its kind and the text typed for it (written from its callers). */
data class AdditionalValueInput(
    val type: LabelEntity,
    val input: MutableState<String?>,
)
