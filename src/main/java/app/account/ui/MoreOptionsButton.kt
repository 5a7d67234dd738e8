package app.account.ui

import A1.j_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import app.ui2.FontSizes
import app.ui2.AppFonts
import u1.B_2

/**
 * Button label as a RowScope lambda so it can be passed directly as a TextButton's content slot,
 * as segmentedAuthOptions does.
 */
internal val MoreOptionsButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.more_options_button_title),
        fontSize = FontSizes.secondaryButton,
        fontWeight = B_2.X,
        fontFamily = AppFonts.button,
        textDecoration = j_2.c,
    )
}
