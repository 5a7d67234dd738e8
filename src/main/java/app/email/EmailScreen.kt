/*
 * Shows an email entry screen with a close bar, a title, an email field and a continue button. The
 * typed text lives in remembered state that the field rewrites on each change, and validity is
 * derived from that text on every recomposition. The continue callback gets the text from the
 * keyboard's next action only when it passes isValidEmail, or from the button, which is enabled
 * only for such text.
 */
package app.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import emailinput.EmailInput
import app.ui2.ButtonComposable
import app.ui2.Dimens
import theme.AppTypography as TypographyStyle
import theme.textStyle
import validation.isValidEmail

@Composable
fun EmailScreen(
    onClose: () -> Unit,
    onContinueButtonClicked: (String) -> Unit,
) {
    // Starts empty and is kept across recompositions by remember, but not across activity
    // recreation.
    var email by remember { mutableStateOf("") }
    val isValidEmail = email.isValidEmail()
    Scaffold(
        topBar = { CloseTopBar(onClose = onClose) },
        containerColor = colorResource(id = R.color.backgroundScreen),
    ) {
        // The Scaffold's content padding comes first so the column clears the top bar, then the
        // screen's own padding is added inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(Dimens.padding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.email_screen_title),
                style = textStyle(
                    style = TypographyStyle.title1,
                    color = R.color.fontBody,
                    fontWeight = FontWeight.SemiBold,
                )
            )
            // Each edit writes back to email, and the recomposition that follows refreshes
            // isValidEmail and the button's enabled state.
            EmailInput(
                email = email,
                onValueChange = { email = it },
                enabled = true,
                onNext = {
                    if (isValidEmail) {
                        // Reached only if the isValidEmail captured when this lambda was built is
                        // true.
                        onContinueButtonClicked(email)
                    }
                },
            )

            // Enabled state is recomputed from email here rather than reusing isValidEmail, giving
            // the same answer for the same text.
            ButtonComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.padding),
                elevation = 0.dp,
                enabled = email.isValidEmail(),
                content = {
                    Text(text = stringResource(id = R.string.email_screen_continue_button_text))
                },
                onClick = {
                    onContinueButtonClicked(email)
                }
            )
        }
    }
}
