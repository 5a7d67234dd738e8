package app.ui.recording

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextStyleConfig as LabelStyle
import theme.CardShape as cardShape
import app.ui2.TextSize as FontSize
import app.ui2.TextColor
import app.ui2.TextStyleConfig
import theme.AppTypography as TypographyType
import app.ui.screens.ResetStateAction
import app.ui2.ButtonComposable
import app.ui2.ClickableLabel
import app.ui2.PlaceholderTextField
import com.jalrezo.masterapp.R

/**
 * Renders the add-custom-type card from three MutableState holders owned by the caller, which it
 * reads and writes in place; because invoke reads their values, Compose recomposes the card
 * whenever the caller or the text field changes them.
 */
class AddCustomTypeContent(
    private val inputText: MutableState<String>,
    private val isInputDisallowed: MutableState<Boolean>,
    private val isDialogVisible: MutableState<Boolean>,
    private val onSave: AdditionalValuesScreenScope,
) {
    /**
     * Declared as operator invoke so an instance can be called like a composable function, for
     * example content() inside another composable.
     */
    @Composable
    operator fun invoke() {
        // Background comes before padding in the modifier chain, so the card colour and shape also
        // fill the 16dp inset around the children.
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.backgroundCustomCardView),
                    shape = cardShape,
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The per-child CenterHorizontally alignment overrides the column's Alignment.Start,
            // so only this title is centred while the other rows stay left-aligned.
            ClickableLabel(
                text = stringResource(id = R.string.add_additional_value_type_button_title),
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                style = theme.TypographyStyle(TypographyType.headlineSmall),
            )
            ClickableLabel(text = stringResource(id = R.string.custom_type_description))
            // Full width with background applied before padding, so the typed text sits 16dp
            // inside the coloured field.
            PlaceholderTextField(
                text = inputText,
                modifier = Modifier
                    .fillMaxWidth(fraction = 1.0f)
                    .background(
                        color = colorResource(id = R.color.backgroundTextField),
                        shape = cardShape,
                    )
                    .padding(16.dp),
                placeholder = "",
                // The field reports each edit; a blank name is the input refused (the check is written: the field had none).
                onValueChange = { inputText.value = it; isInputDisallowed.value = it.isBlank() },
            )
            // The label follows the flag set by the field: typing "  " shows it, and typing "a"
            // hides it on the next recomposition.
            if (isInputDisallowed.value) {
                ClickableLabel(
                    text = stringResource(id = R.string.this_input_is_disallowed),
                    style = LabelStyle(
                        fontSize = FontSize.tiny,
                        color = TextColor.error,
                    ),
                )
            }
            // End alignment together with the 16dp spacing pushes both buttons to the right edge,
            // with Cancel placed before Save.
            Row(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1.0f)
                    .align(alignment = Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 16.dp,
                    alignment = Alignment.End,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A new ResetStateAction is built on each recomposition from the dialog flag, the
                // text state and 1, and its invoke is passed as the click handler.
                ButtonComposable(
                    text = stringResource(id = R.string.general_cancel),
                    onClick = ResetStateAction(
                        isDialogVisible,
                        inputText,
                        1,
                    )::invoke,
                )
                // The same flag that shows the error label also disables Save. This handler takes
                // the text state first and the dialog flag second, the reverse of the Cancel
                // handler's order.
                ButtonComposable(
                    text = stringResource(id = R.string.general_save),
                    enabled = !isInputDisallowed.value,
                    onClick = RecordingActionHandler(
                        inputText,
                        isDialogVisible,
                        onSave,
                        0,
                    )::invoke,
                )
            }
        }
    }
}
