package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.enums.TiltColor
import components.RoundInstrumentImage

/**
 * A form's tappable instrument row (written from its callers, `ScreenLambda` kinds 4 and 5, a device type and a
 * registered instrument): its picture (tinted in a Tilt's colour), its title as a string resource or a text, an
 * optional subtitle, and [onClick] unless [disabled].
 */
object FormComponents {
    @Composable
    fun Item(
        modifier: Modifier? = null,
        iconRes: Int,
        usesVector: Boolean,
        titleRes: Int? = null,
        tiltColor: TiltColor? = null,
        title: String? = null,
        subtitle: String? = null,
        disabled: Boolean = false,
        onClick: () -> Unit,
    ) {
        Row(
            (modifier ?: Modifier).clickable(enabled = !disabled, onClick = onClick).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RoundInstrumentImage(iconRes, tiltColor = tiltColor)
            Column(Modifier.padding(start = 16.dp)) {
                Text(title ?: titleRes?.let { stringResource(it) }.orEmpty())
                subtitle?.let { Text(it) }
            }
        }
    }
}
