package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.ColorUnit
import components.StyledText
import components.TextInputField
import modifiers.clickableItem

// The recipe form's fields in the form its calls take (written from RecipeForm): a label with a text
// style, a text field bound to a state, the style pick row.

/** A label in [settings]' style. */
@Composable
fun labeledText(text: String, settings: TextStyleConfig = TextStyleConfig()) {
    StyledText(text, style = settings)
}

/**
 * A text field bound to [text]: each change is stored and handed to [onValueChange]; a numeric field
 * ([isNumeric]) opens the number keyboard unless [keyboardType] names another.
 */
@Composable
fun textInputField(
    text: MutableState<String?>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    isNumeric: Boolean = false,
    settings: TextStyleConfig = TextStyleConfig(type = TextType.input),
    keyboardType: KeyboardType = if (isNumeric) KeyboardType.Decimal else KeyboardType.Text,
    onValueChange: (String) -> Unit,
) {
    TextInputField(text, modifier, placeholder = placeholder, keyboardType = keyboardType, textStyle = settings, onValueChange = onValueChange)
}

/** A row showing the picked [value], else [placeholder]; a tap runs [onClick]. */
@Composable
fun SelectionField(value: String?, placeholder: String, onClick: () -> Unit) {
    StyledText(value ?: placeholder, Modifier.fillMaxWidth().clickableItem { onClick() }.padding(16.dp),
        TextStyleConfig(color = if (value == null) TextColor.ghost else TextColor.primary))
}

/** A colour scale's title ("SRM", "EBC", ...), as the form's colour header shows it. */
fun ColorUnit.titleString(context: Context, unit: ColorUnit): String = context.getString(unit.stringResId)

/** Whether the style is a mead's (its category or group names mead): the form asks for the honey's sugar then. */
fun Style.isMead(): Boolean =
    category?.contains("mead", ignoreCase = true) == true || group?.contains("mead", ignoreCase = true) == true
