package app.textlayout

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult

/**
 * The unit text's layout callback in `TextLayoutUtils.UnitValueDisplay` (written from that call): it keeps the
 * unit's line count in [lineCount] (a unit of two lines is placed by its first). The value's refs are passed along
 * with it; [kind] 1 is the one form called.
 */
class UnitTextLayoutLambda(
    private val lineCount: MutableIntState,
    private val valueCentreBaseline: List<Float>,
    private val valueLineHeight: List<Float>,
    private val valueHeight: List<Float>,
    private val valueLastBaseline: List<Float>,
    private val kind: Int,
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        lineCount.intValue = result.lineCount
    }
}
