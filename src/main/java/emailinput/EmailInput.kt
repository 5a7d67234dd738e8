/*
 * Renders a section header above a single-line email text field. The caller owns the text: each
 * edit reaches onValueChange, and the field shows only the value passed back in as email.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package emailinput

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
import app.ui2.TextColor as AppTextColor
import com.jalrezo.masterapp.R
import app.shapes.AppShapes
import app.ui2.TextStyleConfig as AppTextStyle
import dimens.Spacing
import theme.TextSizes
import androidx.compose.runtime.currentComposer
import app.ui2.TextWeight

/**
 * The field keeps no state of its own, so if onValueChange does not update the caller's value,
 * typed characters disappear on the next recomposition. When onNext is given, it runs on the
 * keyboard's Next action.
 */
@Composable
fun EmailInput(
    email: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    onNext: (KeyboardActionScope.() -> Unit)? = null
) {
    Column(verticalArrangement = Arrangement.spacedBy(Spacing.standard)) {
        Text(
            text = stringResource(R.string.email_input_header),
            color = colorResource(id = R.color.fontCustomSectionHeader),
            fontSize = TextSizes.sectionHeader,
            fontWeight = TextWeight.semiBold.fontWeight
        )
        // The keyboard uses the email layout with a Next action. Both indicator colors are
        // transparent, and the focused and unfocused states share one container color, so focus
        // changes neither the background nor draws an underline. The label comes from a shared
        // composable lambda invoked with the current composer.
        TextField(
            value = email,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = AppTextStyle(null, null, AppTextColor.primary).toTextStyle(),
            label = { ComposableSingletons.emailPlaceholderLambda.invoke(currentComposer, 0) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = onNext),
            singleLine = true,
            shape = AppShapes.inputField,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colorResource(id = R.color.backgroundProjectListScreen),
                unfocusedContainerColor = colorResource(id = R.color.backgroundProjectListScreen),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}
