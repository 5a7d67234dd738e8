package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import components.RoundInstrumentImageSize

/**
 * Draw-behind lambda for a pulse ring. Both Animatables are read at draw time, so their changes
 * redraw without recomposing.
 */
class PulseDrawBehind(
    val enabled: Boolean,
    val color: Color,
    val alpha: Animatable<Float, *>,
    val scale: Animatable<Float, *>,
    val strokeWidth: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            if (!enabled) return
            // The radius is the xlarge instrument image size times scale, so at 1.33 the ring is a third larger
            // than at 1.
            drawCircle(
                color = color.copy(alpha = alpha.value),
                radius = RoundInstrumentImageSize.xlarge.size.toPx() * scale.value,
                style = Stroke(width = strokeWidth.toPx()),
            )
        }
    }
}
