/*
 * Supplies the Material 3 decoration for a single-line search field: a search placeholder, a
 * back-arrow leading button and a themed container, with vertical padding removed in compact mode.
 * The caller's interaction source and colors are passed to both the decoration and its container,
 * so their focus and color states stay in step.
 */
package app.tools

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.ui2.Dimens

/**
 * Returns the decorationBox lambda for a BasicTextField, which draws the passed inner field inside
 * this decoration. Enabled, single-line and no visual transformation are fixed here. The value
 * should be the field's current text, because DecorationBox shows the placeholder only while it is
 * empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun textFieldDecorationBox(
    isCompact: Boolean,
    value: String,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    textStyle: TextStyle,
    onLeadingIconClick: () -> Unit,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    // Compact mode drops the vertical padding.
    val verticalPadding = if (isCompact) 0.dp else Dimens.verticalPadding
    TextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        placeholder = {
            Text(
                text = stringResource(R.string.search),
                style = textStyle,
            )
        },
        leadingIcon = {
            IconButton(onClick = onLeadingIconClick) {
                // The arrow is auto-mirrored, so it flips in right-to-left layouts. Tapping it
                // calls onLeadingIconClick.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        colors = colors,
        contentPadding = PaddingValues(
            Dimens.horizontalPadding,
            verticalPadding,
            Dimens.horizontalPadding,
            verticalPadding,
        ),
        container = {
            TextFieldDefaults.Container(
                enabled = true,
                isError = false,
                interactionSource = interactionSource,
                colors = colors,
            )
        },
    )
}
