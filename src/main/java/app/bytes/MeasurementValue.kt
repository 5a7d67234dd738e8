package app.bytes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.CardSize
import app.ui2.ValueUnit

/**
 * A value with its unit beside it (ResultItem's call; `RecipeComposable` reruns it). Its body is the first commit's
 * R8-merged `UnitValueDisplay` in `TextLayoutUtils`: with the higher resolution active, the value's last digit
 * is drawn at half alpha.
 */
@Composable
fun MeasurementValue(
    value: String,
    unit: ValueUnit,
    cardSize: CardSize,
    modifier: Modifier = Modifier,
    higherResolutionActive: Boolean = false,
) {
    TextLayoutUtils.UnitValueDisplay(value, unit, cardSize, modifier, higherResolutionActive)
}
