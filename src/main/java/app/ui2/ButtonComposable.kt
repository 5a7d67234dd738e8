/*
 * Wraps Material 3 buttons in the app's colours. Filled buttons get the primarySaturated container
 * colour, and text buttons get the fontGhostSmallButton label colour. The text-labelled
 * ButtonComposable simply forwards to Button. The content overload takes the caller's own row
 * content and a fixed resting elevation.
 */
@file:JvmName("ButtonComposable")

package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.jalrezo.masterapp.R

// The app's buttons: a filled primary button and a text button, each with one label.

@Composable
fun ButtonComposable(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Passes the same arguments in the same order, so both names draw an identical button.
    Button(text, modifier, enabled, onClick)
}

/** A filled primary button with its own content and elevation (the e-mail screen's continue). */
@Composable
fun ButtonComposable(
    modifier: Modifier = Modifier,
    elevation: Dp,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
) {
    // The package-qualified name reaches Material's Button. Written unqualified in this package,
    // Button would name this file's text-label function instead.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primarySaturated)),
        elevation = ButtonDefaults.buttonElevation(elevation),
        content = content,
    )
}

@Composable
fun Button(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Qualified for the same reason, so this call does not resolve to this file's own Button.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primarySaturated)),
    ) {
        Text(text)
    }
}

@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Apart from the label's colour, this keeps Material's TextButton defaults for shape, padding
    // and colours.
    androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text, color = colorResource(R.color.fontGhostSmallButton))
    }
}
