package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.PlaceholderTextField
import app.ui2.StyleProvider
import app.ui2.TextStyleConfig
import app.ui2.TextType
import app.ui2.textStyle
import com.jalrezo.masterapp.R

// The rows of the newer forms: their paddings and dividers, text inputs (with a placeholder while
// empty), a notes field, and a tappable value row.

val FormRowHorizontalPadding: Dp = 16.dp
val FormRowVerticalPadding: Dp = 12.dp

/** The thin line between two form rows. */
@Composable
fun FormDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, thickness = 0.5.dp, color = colorResource(R.color.backgroundDivider))
}

/** The thin line between two list rows. */
@Composable
fun ListDivider(modifier: Modifier = Modifier) {
    FormDivider(modifier)
}

object FormConstants {
    val horizontalPadding: Dp = FormRowHorizontalPadding
    val verticalPadding: Dp = FormRowVerticalPadding

    @Composable
    fun Divider() {
        FormDivider()
    }
}

/**
 * A text input on the state: each edit is written to the state and then reported; while the state
 * is empty the placeholder shows in its place.
 */
@Composable
fun TextInputField(
    value: MutableState<String?>,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    placeholder: String = "",
    singleLine: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    textStyle: StyleProvider = TextStyleConfig(type = TextType.input),
    onValueChange: (String) -> Unit = {},
) {
    PlaceholderTextField(value, modifier, textFieldModifier, placeholder, style = textStyle, singleLine = singleLine, keyboardType = keyboardType) {
        value.value = it
        onValueChange(it)
    }
}

/** A value input (e.g. a number) on a non-null text state, with a placeholder while empty. */
@Composable
fun ValueTextField(
    state: MutableState<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    singleLine: Boolean = true,
    textStyle: StyleProvider = TextStyleConfig(type = TextType.input),
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit = {},
) {
    PlaceholderTextField(state, modifier, Modifier.fillMaxWidth(), placeholder, style = textStyle, singleLine = singleLine, keyboardType = keyboardType) {
        state.value = it
        onValueChange(it)
    }
}

/** A multi-line notes input under its title. */
@Composable
fun NotesField(
    state: MutableState<String?>,
    title: String,
    placeholder: String? = null,
    onValueChange: (String) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    TitledSection(title, {
        TextInputField(
            state,
            textFieldModifier = Modifier.fillMaxWidth(),
            placeholder = placeholder.orEmpty(),
            singleLine = false,
            onValueChange = onValueChange,
        )
    }, modifier = modifier)
}

/** A tappable row showing the value, or the placeholder while there is none. */
@Composable
fun PlaceholderText(value: String?, placeholder: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val empty = value.isNullOrEmpty()
    Text(
        if (empty) placeholder else value!!,
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = FormRowHorizontalPadding, vertical = FormRowVerticalPadding),
        style = TextStyleConfig(type = if (empty) TextType.placeholder else TextType.input).textStyle(),
    )
}
