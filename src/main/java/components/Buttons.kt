package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

// The shared buttons of the newer screens: the filled primary button (with a title or any
// content), the outlined secondary button, a text action, a link-like text button and the small
// spinner shown in a button while it works.

/** A filled button in the app's primary colour around the given content. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: Dp = 0.dp,
    horizontalPadding: Dp = 16.dp,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.padding(horizontal = horizontalPadding),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primarySaturated)),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = elevation),
        content = content,
    )
}

/** The primary button with a title. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    AppButton(modifier, enabled, onClick = onClick) { Text(text) }
}

/** The primary button around any content. */
@Composable
fun PrimaryButton(
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    AppButton(modifier, enabled, onClick = onClick, content = content)
}

/** The primary button around any content, with its own elevation. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    elevation: Dp,
    isEnabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
) {
    AppButton(modifier, isEnabled, elevation, onClick = onClick, content = content)
}

/** An outlined button with a title and, if given, a leading icon. */
@Composable
fun SecondaryButton(
    text: String,
    iconRes: Int? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        if (iconRes != null) {
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text, color = colorResource(R.color.fontGhostSmallButton))
    }
}

/** A text button whose title is drawn in the given colour (the ghost-button colour if none). */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text, color = if (color == Color.Unspecified) colorResource(R.color.fontGhostSmallButton) else color)
    }
}

/** A text button in the link colour, without padding of its own. */
@Composable
fun TextLinkButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, contentPadding = PaddingValues(0.dp)) {
        Text(text, color = colorResource(R.color.fontGhostSmallButton))
    }
}

/** The small spinner a button shows while its action runs. */
@Composable
fun ButtonLoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier.size(20.dp), strokeWidth = 2.dp)
}

/** The small arrow after a button's title, in the given colour resource. */
@Composable
fun ButtonTrailingIcon(modifier: Modifier = Modifier, colorRes: Int = R.color.fontGhostSmallButton) {
    Icon(
        Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = null,
        modifier = modifier.size(16.dp),
        tint = colorResource(colorRes),
    )
}
