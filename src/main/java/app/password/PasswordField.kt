package app.password

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.runtime.currentComposer
import app.ui2.TextColor
import app.shapes.AppShapes
import app.ui2.TextStyleConfig
import com.jalrezo.masterapp.R

/**
 * Creates a password input field composable that allows the user to enter a password.
 * The input is masked by default and can be toggled using the provided action.
 *
 * @param password The current value of the password input field
 * @param onValueChange Callback function invoked when the input value changes
 * @param enabled Whether the password is shown in plain text instead of masked
 * @param onTogglePasswordVisibility Callback to toggle password visibility (show/hide)
 * @param placeholder Optional placeholder text to display when the input is empty (defaults to R.string.password_input_placeholder)
 * @param onImeAction Optional action run when the keyboard's "go" action is pressed
 */
@Composable
fun PasswordField(
    password: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    onTogglePasswordVisibility: () -> Unit,
    placeholder: String = stringResource(R.string.password_input_placeholder),
    onImeAction: (KeyboardActionScope.() -> Unit)? = null,
) {
    // Both container colors use the same resource so the background does not change on focus, and
    // both indicators are transparent so no underline is drawn. With singleLine, Enter triggers
    // the Go action instead of adding a newline. A null onImeAction leaves the keyboard's default
    // Go handling in place.
    TextField(
        value = password,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(1.0f),
        textStyle = TextStyleConfig(color = TextColor.primary).toTextStyle(),
        placeholder = { TextComposable(placeholder, 0).invoke(currentComposer, 0) },
        trailingIcon = {
            ContentComposable(onTogglePasswordVisibility, enabled, 0).invoke(currentComposer, 0)
        },
        visualTransformation =
            if (enabled) {
                // Despite its name, `enabled` controls visibility: true shows the text as typed.
                VisualTransformation.None
            } else {
                // Masking only changes what is drawn; onValueChange still receives the plain text.
                PasswordVisualTransformation()
            },
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Go,
            ),
        keyboardActions =
            KeyboardActions(
                onGo = onImeAction,
            ),
        singleLine = true,
        shape = AppShapes.inputField,
        colors =
            TextFieldDefaults.colors(
                unfocusedContainerColor = colorResource(R.color.backgroundProjectListScreen),
                focusedContainerColor = colorResource(R.color.backgroundProjectListScreen),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
    )
}
