/*
 * Shows the connect button's centred label. When connecting is true it shows the connecting text
 * in the primary disabled colour; when false it shows the connect text in the enabled colour.
 */
package animation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R
import app.ui2.AppFonts
import app.ui2.FontSizes
import app.ui2.TextWeight as AppFontWeight
import app.ui2.TextColor

@Composable
fun ConnectLabel(connecting: Boolean) {
    val color = TextColor.primary
    val fontWeight = AppFontWeight.standard
    Text(
        text = stringResource(if (connecting) R.string.connecting_dots else R.string.initial_home_screen_connect),
        style = TextStyle(
            color = colorResource(if (!connecting) color.enabledColor else color.disabledColor),
            fontSize = FontSizes.label,
            fontWeight = fontWeight.fontWeight,
            fontFamily = AppFonts.family,
            textAlign = TextAlign.Center,
        ),
    )
}
