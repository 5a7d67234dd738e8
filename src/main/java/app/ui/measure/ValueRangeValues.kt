package app.ui.measure

import androidx.compose.runtime.MutableFloatState
import app.settings.AppConfig

/**
 * Values of a form slider's range (written from the recipe form's callers: AddRecipeViewModel,
 * RecipeStyleState, RecipeForm): a slider starts, and is reset when a style sets its range, in the
 * middle of the range.
 */
fun ValueRange.current(): Float = ((min.toDouble() + max.toDouble()) / 2).toFloat()

fun ValueRange.initialValue(): Float = current()

/** The placeholder of a value's text field: the range it is checked against, "min – max". */
fun ValueRange.rangeHint(): String = "${minLabel()} – ${maxLabel()}"

/** Sets a slider's value (RecipeStyleState's `update`). */
fun MutableFloatState.update(value: Float) {
    floatValue = value
}

/** The bitterness (IBU) range of a recipe without a style (AddRecipeViewModel's `appConfig.attenuationRange`). */
val AppConfig.attenuationRange: ValueRange get() = ValueRange(0, 120, 0)
