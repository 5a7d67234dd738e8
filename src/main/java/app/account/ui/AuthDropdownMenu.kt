/*
 * Fills an open dropdown with three menu items: email registration, email login and Apple sign-in.
 * Each item wraps the caller's callback so that it first writes false to the expanded flag and
 * then runs the callback. The flag is created and read by segmentedAuthOptions, which shows the
 * menu only while the flag is true.
 */
package app.account.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R

/**
 * Declared on ColumnScope because it is called inside DropdownMenu's content lambda, which runs in
 * a column scope.
 */
@Composable
fun ColumnScope.AuthDropdownMenu(
    onRegisterEmailClicked: () -> Unit,
    onLoginEmailClicked: () -> Unit,
    onSignInWithAppleClicked: () -> Unit,
    expandedState: MutableState<Boolean>,
) {
    // Each item closes the menu before running its action
    authButton(
        text = stringResource(R.string.register_email_button_title),
        onClick = remember(onRegisterEmailClicked) {
            {
                expandedState.setExpanded(false)
                onRegisterEmailClicked()
            }
        },
    )
    authButton(
        text = stringResource(R.string.login_email_button_title),
        onClick = remember(onLoginEmailClicked) {
            {
                expandedState.setExpanded(false)
                onLoginEmailClicked()
            }
        },
    )
    authButton(
        text = stringResource(R.string.continue_with_apple_button_title),
        onClick = remember(onSignInWithAppleClicked) {
            {
                expandedState.setExpanded(false)
                onSignInWithAppleClicked()
            }
        },
    )
}
