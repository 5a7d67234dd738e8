package app.ui2

import androidx.compose.ui.text.TextLayoutResult

/**
 * The value text's layout callback in `TextLayoutUtils.UnitValueDisplay` (written from that call): it keeps what
 * the unit beside the value is placed by. [centreBaseline] gets the value's first baseline measured from its
 * vertical centre (the row centres both texts), [lineHeight] its first line's height scaled by the font's
 * [lineHeightFactor], [height] its height and [lastBaseline] its last baseline. Each holds one value.
 */
class ValueTextLayoutCallback(
    private val centreBaseline: MutableList<Float>,
    private val lineHeightFactor: Float,
    private val lineHeight: MutableList<Float>,
    private val height: MutableList<Float>,
    private val lastBaseline: MutableList<Float>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        val textHeight = result.size.height.toFloat()
        centreBaseline.set(result.firstBaseline - textHeight / 2)
        lineHeight.set((result.getLineBottom(0) - result.getLineTop(0)) * lineHeightFactor)
        height.set(textHeight)
        lastBaseline.set(result.lastBaseline)
    }

    private fun MutableList<Float>.set(value: Float) {
        clear()
        add(value)
    }
}
