/*
 * Draws the create button's label as the localized create string in small semibold text with the
 * ghost color role. As a RowScope extension it can only be invoked inside Row-based content, such
 * as a button's content lambda.
 */
package addbatch.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.TextStyleConfig
import app.ui2.TextColor as ColorRole
import app.ui2.TextSize as FontSize
import app.ui2.TextWeight as FontWeight
import com.jalrezo.masterapp.R

object CreateButtonContent {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(id = R.string.create),
            style = TextStyleConfig(
                fontWeight = FontWeight.semiBold,
                fontSize = FontSize.small,
                color = ColorRole.ghost
            ).toTextStyle()
        )
    }
}
