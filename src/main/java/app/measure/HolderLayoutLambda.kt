package app.measure

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * The unit's layout in `TextLayoutUtils.UnitValueDisplay` (written from that call, `HolderLayoutLambda(ref, 2)`):
 * the unit keeps its size and is moved up or down so that its first baseline meets the value's, whose distance
 * from the value's centre [valueCentreBaseline] holds (set by `ValueTextLayoutCallback`; until then the unit
 * stays centred). [kind] is the call's form; 2, the one called, aligns by the first baseline.
 */
class HolderLayoutLambda(
    private val valueCentreBaseline: List<Float>,
    private val kind: Int,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val unitBaseline = placeable[FirstBaseline]
        val offset = valueCentreBaseline.firstOrNull()
            ?.takeIf { unitBaseline != androidx.compose.ui.layout.AlignmentLine.Unspecified }
            ?.let { (it - (unitBaseline - placeable.height / 2f)).roundToInt() } ?: 0
        return scope.layout(placeable.width, placeable.height) { placeable.place(0, offset) }
    }
}
