/*
 * Defines the label for the more-options text button: the localized title at button text size, in
 * the medium header font, underlined. As a RowScope lambda, it can be passed directly as a
 * TextButton's content.
 */
package app.account.ui

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import theme.TextSizes
import app.ui2.AppFonts
import androidx.compose.ui.text.font.FontWeight

internal val MoreOptionsButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.more_options_button_title),
        fontSize = TextSizes.button,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.header,
        textDecoration = TextDecoration.Underline,
    )
}
