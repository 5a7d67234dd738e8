/*
 * Shows the logout confirmation dialog. The confirm slot keeps data and logs out, and the dismiss
 * slot discards data and proceeds. The title and body come from shared LogoutLambdas. Each slot
 * calls a prebuilt composable lambda itself, passing the current composer and a zero flag. Tapping
 * outside or pressing back runs onDismissRequest only, so neither data choice is made.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.account.ui

import androidx.compose.material3.AlertDialog
import account.LogoutLambdas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R

@Composable
fun showLogoutDialog(
    onDismissRequest: () -> Unit,
    onKeepDataLogoutClicked: () -> Unit,
    onDiscardDataProceedClicked: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            KeepDataLogoutButton(onKeepDataLogoutClicked).invoke(currentComposer, 0)
        },
        dismissButton = {
            DiscardDataButton(onDiscardDataProceedClicked).invoke(currentComposer, 0)
        },
        title = { LogoutLambdas.logoutButtonLambda.invoke(currentComposer, 0) },
        text = { LogoutLambdas.logoutAlertLambda.invoke(currentComposer, 0) },
        containerColor = colorResource(R.color.backgroundCustomCardView)
    )
}
