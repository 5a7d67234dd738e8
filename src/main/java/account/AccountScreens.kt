@file:JvmName("AccountScreens")
@file:Suppress("INVISIBLE_REFERENCE")

package account

import androidx.compose.foundation.clickable

import app.account.ui.showLogoutDialog
import account.state.AccountViewModel
import account.state.SendEventAction
import android.app.Activity
import android.content.ContextWrapper
import account.state.UpdateShowChangePasswordAlert
import account.state.UpdateShowErrorAlert
import account.state.UpdateShowLogoutAlert
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.account.AccountNameField
import app.account.ui.ElevatedButtonContent
import androidx.compose.material3.ElevatedButton
import app.password.PasswordField
import app.ui2.ButtonComposable
import app.callbacks.LambdaDispatcher
import app.ui2.HeaderLabel
import app.ui2.SecondaryLabel
import com.jalrezo.masterapp.R
import dimens.Dimensions
import dimens.Spacing
import emailinput.EmailInput
import validation.isValidEmail

/**
 * The account screen of the account dialog: signed out, e-mail and password to log in or register, or Google sign-in
 * (the first commit's ElevatedButtonContent); signed in,
 * the user's e-mail and name, the name's change (AccountNameField), the e-mail's change (its alert opened and closed
 * by SendEventAction kinds 4 and 7), the password's change (with the first commit's
 * ChangePasswordButton in its alert), the logout (with its alert) and the account's deletion (its alert asks for the
 * account's e-mail, the first commit's DeleteButtonContent confirms through LambdaDispatcher kind 5). A failed action shows the error alert. Written from
 * its callers (ComposeRouterLambda kind 4, AccountDialogFragment) over AccountViewModel.
 */
@Composable
fun AccountScreen(viewModel: AccountViewModel, onClose: () -> Unit, onChangePhoto: () -> Unit) {
    val uiState = viewModel.state.collectAsState()
    val state by uiState
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimensions.edgePadding),
        verticalArrangement = Arrangement.spacedBy(Spacing.standard),
    ) {
        HeaderLabel(stringResource(R.string.account_title))
        val user = state.user
        if (user == null) {
            val email = remember { mutableStateOf("") }
            val password = remember { mutableStateOf("") }
            EmailInput(email.value, { email.value = it }, enabled = !state.isLoading)
            val passwordVisible = remember { mutableStateOf(false) }
            PasswordField(password.value, { password.value = it }, passwordVisible.value, { passwordVisible.value = !passwordVisible.value })
            ButtonComposable(stringResource(R.string.login_email_button_title), enabled = !state.isLoading) {
                viewModel.signIn(email.value, password.value)
            }
            ButtonComposable(stringResource(R.string.register_email_button_title), enabled = !state.isLoading) {
                viewModel.signUp(email.value, password.value)
            }
            // The first commit's Google button content: the logo and title, a spinner while signing in.
            ElevatedButton(onClick = viewModel::signInWithGoogle, enabled = !state.isLoading,
                content = ElevatedButtonContent(state.isLoading))
        } else {
            SecondaryLabel(state.email.orEmpty())
            state.name?.let { SecondaryLabel(it) }
            val name = remember { mutableStateOf("") }
            AccountNameField(name.value, { name.value = it })
            ButtonComposable(stringResource(R.string.save_button_title), enabled = name.value.isNotBlank() && !state.isLoading) {
                viewModel.changeName(name.value)
            }
            ButtonComposable(stringResource(R.string.change_password_button_title), enabled = !state.isLoading) {
                viewModel.sendEvent(UpdateShowChangePasswordAlert(true))
            }
            ButtonComposable(stringResource(R.string.change_email_button_title), enabled = !state.isLoading) {
                SendEventAction(viewModel, 4).invoke()
            }
            ButtonComposable(stringResource(R.string.change_picture_button_title), onClick = onChangePhoto)
            ButtonComposable(stringResource(R.string.logout_button_title), enabled = !state.isLoading) {
                viewModel.sendEvent(UpdateShowLogoutAlert(true))
            }
            ButtonComposable(stringResource(R.string.delete_account_alert_title), enabled = !state.isLoading) {
                SendEventAction(viewModel, 0).invoke()
            }
        }
        TextButton(onClick = onClose) { Text(stringResource(R.string.general_cancel)) }
    }
    if (state.showErrorAlert) {
        AlertDialog(
            onDismissRequest = { viewModel.sendEvent(UpdateShowErrorAlert(false)) },
            confirmButton = { TextButton({ viewModel.sendEvent(UpdateShowErrorAlert(false)) }) { Text(stringResource(R.string.ok)) } },
            title = { Text(stringResource(R.string.error)) },
            text = { Text(stringResource(R.string.error_message)) },
        )
    }
    if (state.showChangePasswordAlert) {
        // The first commit's change-password button hands over (current, new) as read at the click.
        val currentPassword = remember { mutableStateOf("") }
        val newPassword = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { viewModel.sendEvent(UpdateShowChangePasswordAlert(false)) },
            confirmButton = {
                // LambdaDispatcher kind 4: hides the alert, then changes the password of the state's e-mail.
                ChangePasswordButton(LambdaDispatcher(4, viewModel, uiState), currentPassword, newPassword).invoke(currentComposer, 0)
            },
            dismissButton = { TextButton({ viewModel.sendEvent(UpdateShowChangePasswordAlert(false)) }) { Text(stringResource(R.string.general_cancel)) } },
            title = { Text(stringResource(R.string.change_password_button_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(Spacing.standard)) {
                    TextField(currentPassword.value, { currentPassword.value = it }, Modifier.fillMaxWidth(),
                        label = { AccountLambdas.composableLambda.invoke(currentComposer, 0) }, singleLine = true,
                        visualTransformation = PasswordVisualTransformation())
                    TextField(newPassword.value, { newPassword.value = it }, Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.password_input_placeholder)) }, singleLine = true,
                        visualTransformation = PasswordVisualTransformation())
                }
            },
        )
    }
    if (state.showChangeEmailAlert) {
        // SendEventAction kind 4 opens it, kind 7 closes it; the change (new e-mail, the account's password) goes
        // through changeEmail, whose result EmailChangeCollector reads.
        val newEmail = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val passwordVisible = remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { SendEventAction(viewModel, 7).invoke() },
            confirmButton = {
                ButtonComposable(stringResource(R.string.change_email_button_title),
                    enabled = newEmail.value.isValidEmail() && password.value.isNotEmpty()) {
                    viewModel.changeEmail(newEmail.value, password.value)
                }
            },
            dismissButton = { TextButton({ SendEventAction(viewModel, 7).invoke() }) { Text(stringResource(R.string.general_cancel)) } },
            title = { Text(stringResource(R.string.change_email_button_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(Spacing.standard)) {
                    EmailInput(newEmail.value, { newEmail.value = it }, enabled = true)
                    PasswordField(password.value, { password.value = it }, passwordVisible.value, { passwordVisible.value = !passwordVisible.value })
                }
            },
        )
    }
    if (state.showLogoutAlert) {
        // The first commit's logout dialog: keep the data (its sync states reset) or discard it, then sign out.
        showLogoutDialog({ viewModel.sendEvent(UpdateShowLogoutAlert(false)) }, viewModel::logoutKeepingData, viewModel::logout)
    }
    if (state.showDeleteAccountAlert) {
        val typedEmail = remember { mutableStateOf("") }
        val activity = generateSequence(LocalContext.current) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()
        AlertDialog(
            onDismissRequest = { SendEventAction(viewModel, 6).invoke() },
            confirmButton = {
                // LambdaDispatcher kind 5: with an activity, hides the alert and deletes the account.
                DeleteButtonContent(typedEmail, LambdaDispatcher(5, activity, viewModel), !state.isLoading).invoke(currentComposer, 0)
            },
            dismissButton = { TextButton({ SendEventAction(viewModel, 6).invoke() }) { Text(stringResource(R.string.general_cancel)) } },
            title = { DeleteAccountText.INSTANCE.invoke(currentComposer, 0) },
            text = { EmailInput(typedEmail.value, { typedEmail.value = it }, enabled = true) },
        )
    }
}

/** The account's row, a tap calls [onClick] (written from its restart lambda, `app.compose.ComposableSwitchLambda` kind 3). */
@Composable
fun AccountItem(onClick: () -> Unit) {
    Text(stringResource(R.string.account_title), Modifier.clickable(onClick = onClick))
}

/** The cloud account's section title, a tap calls [onClick] (written from its restart lambda, `ComposableSwitchLambda` kind 4). */
@Composable
fun AccountSection(onClick: () -> Unit) {
    Text(stringResource(R.string.meister_cloud_account_title), Modifier.clickable(onClick = onClick))
}
