/*
 * Renders a labeled, single-line text input for an account's full name, with a section header
 * above it. The caller owns the text: it passes the current value in and receives each edit
 * through onValueChange. The caller may also supply the action to run when the keyboard's Next key
 * is pressed.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui2.TextColor
import dimens.Spacing
import theme.TextSizes
import app.ui2.AppFonts
import app.shapes.AppShapes
import app.ui2.TextStyleConfig as TextStyleSpec
import com.jalrezo.masterapp.R

@Composable
internal fun AccountNameField(
    value: String,
    onValueChange: (String) -> Unit,
    onNext: (KeyboardActionScope.() -> Unit)? = null
) {
    Column(verticalArrangement = Arrangement.spacedBy(Spacing.headerGap)) {
        // The same string resource serves as the header text here and as the placeholder inside
        // the field.
        Text(
            text = stringResource(R.string.account_full_name_header),
            color = colorResource(id = R.color.fontCustomSectionHeader),
            fontSize = TextSizes.sectionHeader,
            fontFamily = AppFonts.family
        )

        // The field is fully controlled: it shows only the value passed in, so if onValueChange
        // does not feed edits back into value, typing has no visible effect. The container color
        // is the same focused and unfocused, and both indicator lines are transparent, so focus
        // does not change how the field looks. When onNext is null, KeyboardActions keeps its
        // default Next handling.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            textStyle = TextStyleSpec(color = TextColor.primary).toTextStyle(),
            placeholder = { Text(text = stringResource(R.string.account_full_name_header)) },
            singleLine = true,
            shape = AppShapes.textField,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = onNext
            ),
            onValueChange = onValueChange,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colorResource(id = R.color.backgroundProjectListScreen),
                unfocusedContainerColor = colorResource(id = R.color.backgroundProjectListScreen),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )
    }
}
