package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.enums.TiltColor
import components.RoundInstrumentImage
import components.RoundInstrumentImageSize

/** An instrument's picture on its circle, in its Tilt colour, faded while it is not connected. */
@Composable
fun InstrumentImage(imageResId: Int, usesVector: Boolean, connectionState: InstrumentConnectionState, color: TiltColor?) {
    RoundInstrumentImage(imageResId, circleBackground = true, tiltColor = color,
        modifier = Modifier.alpha(if (connectionState.isInactive()) 0.5f else 1f), size = RoundInstrumentImageSize.xlarge)
}
