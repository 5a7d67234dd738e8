/*
 * Draws the fullscreen button's content as one row with set spacing and vertical centring. The row
 * holds a tinted fullscreen icon, a small ghost-coloured label and a trailing icon.
 */
package app.batch.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.AppText
import components.ButtonTrailingIcon
import app.ui2.TextStyleConfig as TextStyleSpec
import app.ui2.TextColor as FontColorStyle
import app.ui2.TextSize as FontSizeStyle
import app.ui2.TextWeight as FontWeightStyle
import app.ui2.Dimens
import com.jalrezo.masterapp.R

/** Content of the text button that switches to fullscreen mode: icon and label in one row. */
val FullscreenButtonContent: @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.buttonContentSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same colour resource tints both the leading image and the trailing icon, so they
        // match.
        val fontGhostSmallButton = R.color.fontGhostSmallButton
        // The empty content description leaves the text label beside it to describe the button.
        Image(
            painter = painterResource(R.drawable.ic_fullscreen),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(colorResource(fontGhostSmallButton))
        )
        AppText(
            stringResource(R.string.fullscreen_mode),
            style = TextStyleSpec(FontWeightStyle.semiBold, FontSizeStyle.tiny, FontColorStyle.ghost)
        )
        // The trailing icon uses the same tint colour as the leading image.
        ButtonTrailingIcon(colorRes = fontGhostSmallButton)
    }
}
