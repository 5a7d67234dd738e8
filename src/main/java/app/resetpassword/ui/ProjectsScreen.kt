@file:Suppress("INVISIBLE_REFERENCE")
@file:JvmName("ProjectsScreenKt")

package app.resetpassword.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.password.PasswordField
import app.callbacks.LambdaDispatcher
import app.ui2.ButtonComposable
import app.ui2.SecondaryLabel
import com.jalrezo.masterapp.R
import dimens.Dimensions
import dimens.Spacing

/**
 * The password screen after the e-mail screen: the e-mail, the password (shown or hidden) to sign in with, and the
 * reset e-mail; the first commit's alerts (error, e-mail sent) with their close buttons. Written from its caller
 * (app/compose/ComposeLambda kind 2) over [ProjectsViewModel]: [onClose] and [onBack] leave, [onSignedIn] is told
 * when the sign-in succeeded, [onOpenSupport] is not reached here.
 */
@Composable
fun ProjectsScreen(
    viewModel: ProjectsViewModel,
    onClose: () -> Unit,
    onSignedIn: (Any?) -> Unit,
    onBack: () -> Unit,
    onOpenSupport: () -> Unit,
) {
    val uiState = viewModel.state.collectAsState()
    val state by uiState
    LaunchedEffect(viewModel) { viewModel.effect.collect(onSignedIn) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimensions.edgePadding),
        verticalArrangement = Arrangement.spacedBy(Spacing.standard),
    ) {
        SecondaryLabel(state.email)
        PasswordField(state.password, viewModel::onPasswordChanged, state.isPasswordVisible, SendEventAction(viewModel, 0)::invoke)
        // LambdaDispatcher kind 8: signs in once the password has at least 6 characters.
        ButtonComposable(stringResource(R.string.login_email_button_title), enabled = !state.isLoading) { LambdaDispatcher(8, viewModel, uiState).invoke(null) }
        app.ui2.TextButton(stringResource(R.string.forgot_password_button_title), enabled = !state.isLoading, onClick = viewModel::resetPassword)
        app.ui2.TextButton(stringResource(R.string.general_cancel), onClick = onBack)
    }
    if (state.showErrorAlert) {
        AlertDialog(
            onDismissRequest = SendEventAction(viewModel, 2)::invoke,
            confirmButton = { CloseButtonComposable(viewModel).invoke(currentComposer, 0) },
            title = { ResetPasswordComposables.errorBlock.invoke(currentComposer, 0) },
            text = { ResetPasswordComposables.errorMessageBlock.invoke(currentComposer, 0) },
        )
    }
    if (state.showPasswordResetSuccessAlert) {
        AlertDialog(
            onDismissRequest = SendEventAction(viewModel, 3)::invoke,
            confirmButton = { SecondaryCloseButtonComposable(viewModel).invoke(currentComposer, 0) },
            title = { ResetPasswordComposables.emailTitleBlock.invoke(currentComposer, 0) },
            text = { ResetPasswordComposables.emailMessageBlock.invoke(currentComposer, 0) },
        )
    }
}
